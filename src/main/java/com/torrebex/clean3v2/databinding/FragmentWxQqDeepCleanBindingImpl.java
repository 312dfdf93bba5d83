/*
 * Fills in the deep clean screen binding: it finds the six views by id and copies the title onto
 * the toolbar. Pending work is tracked in mDirtyFlags, where 0x1 marks a new title and 0x2 a full
 * rebind. setTitle and invalidateAll set bits and ask for a rebind. executeBindings takes the bits
 * and clears them under the same lock, then writes to the view. The field starts with every bit
 * set, but the constructor's invalidateAll leaves only 0x2.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrebex.antivirus.supercleaner.R;

/**
 * Binds the chat deep clean screen; the only expression is the toolbar title. Variable by BR id:
 * 44 "title".
 */
public class FragmentWxQqDeepCleanBindingImpl extends FragmentWxQqDeepCleanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view's slot in the bindings array. The second constructor casts slots 1 to 6 back
        // to their views, so a number here and its cast there must agree.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.deep_clean_tabs, 2);
        sViewsWithIds.put(R.id.scan_status_layout, 3);
        sViewsWithIds.put(R.id.scan_status_text, 4);
        sViewsWithIds.put(R.id.deep_clean_pages, 5);
        sViewsWithIds.put(R.id.result_container, 6);
    }

    public FragmentWxQqDeepCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWxQqDeepCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched; this is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (ViewPager) bindings[5]
            );
        // Clears the "layout/fragment_wx_qq_deep_clean_0" tag left after mapping.
        root.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the toolbar gets a title even if setTitle is never called;
        // that title is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 may be dropped, but executeBindings tests
                // 0x3, so the title is still written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // Id 44 must match the notifyPropertyChanged call in setTitle.
        if (44 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first; the actual view update waits for the queued rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setTitle that arrives
            // during the bind sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle("Clean") the flags are 0x1. Since 0x1 & 0x3 is non-zero, the
        // toolbar shows "Clean".
        String title = mTitle;

        // 0x3 is a title change or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
