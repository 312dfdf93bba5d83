/*
 * Data binding for a layout whose only view is its root FrameLayout. The constructor maps that one
 * view, clears its tag, ties the root to this binding and marks the binding dirty. executeBindings
 * has nothing to set, so it only clears the dirty flags.
 */
package com.dorratia.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for list_handler: a bare FrameLayout with no child views and no variables.
 */
public class ListHandlerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    private static final SparseIntArray viewIdMap = null;
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ListHandlerBinding(DataBindingComponent bindingComponent, View root) {
        // A view count of 1 with no includes and no id map makes mapBindings find only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeBinding, viewIdMap));
    }

    private ListHandlerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag only served to find the view during mapping; setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pending-bindings pass call executeBindings once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit; requestRebind then schedules executeBindings to clear it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
