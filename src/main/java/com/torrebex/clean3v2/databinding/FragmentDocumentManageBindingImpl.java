/*
 * Connects the document management layout to its fragment. The constructor maps the view tree into
 * a seven-slot array, passes the typed views up and creates one click callback. setFragment and
 * invalidateAll record bits in mDirtyFlags and request a rebind; executeBindings attaches the info
 * text's click listener only when the invalidation bit 0x2 is pending. Each click then calls
 * deleteFiles on the fragment stored at that moment, or does nothing if none is set.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.documentmanage.DocumentsManageFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import callback.ClickHandler;

import bindingadapter.ViewBinder;

public class FragmentDocumentManageBindingImpl extends FragmentDocumentManageBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root in slot 0 and the info text in slot 1 are found through binding tags. These ids
        // fill slots 2 to 6, with the tabs in 4 and the pager in 5.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 3);
        sViewsWithIds.put(R.id.document_list_tabs, 4);
        sViewsWithIds.put(R.id.document_list_page, 5);
        sViewsWithIds.put(R.id.result_container, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentDocumentManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, for indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDocumentManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager) bindings[5]
            , (TabLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[3]
            );
        // Clears the binding tags of the info text and root once mapBindings has read them.
        this.infoText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 exists, so the first rebind attaches a real listener; the flags go
        // from all ones to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending fragment bit. Nothing is lost, because bit 0x1 triggers
                // nothing in executeBindings.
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
        boolean variableSet = true;
        // 19 matches the id that setFragment sends to notifyPropertyChanged; any other id returns
        // false.
        if (19 == variableId) {
            setFragment((DocumentsManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DocumentsManageFragment Fragment) {
        // The field is read directly on each click, so a new fragment is used at once. The rebind
        // this requests does not re-attach the listener, since 0x1 lies outside the 0x2 check.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits that are set after this point pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 (fragment set plus invalidation) give 0x3 & 0x2 = 2, and the listener
        // is attached; flags 0x1 give 0 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBinder.setOnClickListener(this.infoText, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment
        DocumentsManageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // A null fragment makes the click a no-op.
        if (fragmentJavaLangObjectNull) {



            fragment.deleteFiles();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
