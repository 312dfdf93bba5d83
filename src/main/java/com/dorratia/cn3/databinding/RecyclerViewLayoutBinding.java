/*
 * Binds a layout whose root is itself a RecyclerView, passed from slot 0 to RecyclerBaseBinding.
 * It has no variables and no ids to look up. executeBindings only clears the 0x1 flag that
 * invalidateAll sets, and hasPendingBindings reports that flag.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerViewLayoutBinding extends RecyclerBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, because the only view is the root, which mapBindings places in slot
     * 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RecyclerViewLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of one holds just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerViewLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[0]
            );
        // The root and the recycler view are the same object, so this clears the root's tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the one pending pass, which executeBindings clears.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
