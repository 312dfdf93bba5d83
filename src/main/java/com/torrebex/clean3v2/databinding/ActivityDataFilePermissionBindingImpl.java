/*
 * Concrete binding with one id-mapped image view and no bound variables. The constructor maps the
 * tree into a two-slot array, passes slot 1 as fingerHint and keeps slot 0 as the ConstraintLayout
 * root. It then marks the binding dirty so a rebind is requested. executeBindings only clears that
 * flag, and hasPendingBindings reads it.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityDataFilePermissionBindingImpl extends ActivityDataFilePermissionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 has every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.finger_hint, 1);
    }

    public ActivityDataFilePermissionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 slots: the root at index 0 and finger_hint at index 1, as registered in the static
        // block.
        this(dataBindingComponent, view, ActivityDataFilePermissionBindingImpl.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    public ActivityDataFilePermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, ((ImageView)bindings[1]));
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with 1 and requests a rebind, so the binding stays pending until
        // that rebind executes.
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
            // True whenever any bit is set, including the initial -1 and the 1 set by
            // invalidateAll.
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
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
