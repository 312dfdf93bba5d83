/*
 * Finds the views of a disk-clean row and keeps them, but writes nothing to them. There is no
 * layout variable, so executeBindings only clears the dirty flags. Callers set the icon,
 * description and check-mark through the fields themselves.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerDiskCleanItemBindingImpl extends RecyclerDiskCleanItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All three child views are found by id into slots 1 to 3; only the root, slot 0, is found
        // by its tag.
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_icon, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cache_desc, 2);
        sViewsWithIds.put(androidx.appcompat.R.id.checked, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RecyclerDiskCleanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root layout plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerDiskCleanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since it is the one view located by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full invalidate; with no variables there is
                // nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true only between invalidateAll and the next executeBindings, which zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read or written; zeroing the flags inside the lock is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
