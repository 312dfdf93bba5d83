/*
 * Binding where the layout root is itself the fragment container, so no ids are registered and
 * mapBindings needs one slot. The constructor passes slot 0 to the base class, clears its tag and
 * ties the binding to the view. The dirty-flag methods only track whether a rebind was requested.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityHostBindingImpl extends ActivityHostBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        // No id map: the only view needed is the root, which mapBindings places in slot 0.
        viewsWithIds = null;
    }

    public ActivityHostBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 1 slot, holding just the root view.
        this(dataBindingComponent, view, ActivityHostBindingImpl.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    public ActivityHostBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, ((FragmentContainerView)bindings[0]));
        // fragmentContainer is the root view here, so it gets the tag reset that other bindings
        // apply to rootLayout.
        this.fragmentContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
