/*
 * Binds a layout that is a single FrameLayout root with no mapped children and no variables. The
 * constructor captures the root, and invalidateAll and executeBindings only set and clear one
 * dirty bit.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBinding extends EmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Null because no view is looked up by id; mapBindings finds only the root, through its
     * binding tag.
     */
    private static final SparseIntArray viewIdMap = null;
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;
    public FrameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, which holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeBinding, viewIdMap));
    }
    private FrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
