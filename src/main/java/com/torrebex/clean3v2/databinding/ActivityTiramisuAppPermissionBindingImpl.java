/*
 * Concrete binding that maps five ids into a six-slot array, hands slots 1–5 to the base class and
 * keeps slot 0 as the ConstraintLayout root. No variables or expressions exist. invalidateAll sets
 * a dirty flag, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrebex.antivirus.supercleaner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivityTiramisuAppPermissionBindingImpl extends ActivityTiramisuAppPermissionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        // The toolbar id is read from com.bytedance.sdk.openadsdk.R rather than the app's R class.
        // Slot 2 holds whichever view carries that id value.
        sparseIntArray.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 2);
        sparseIntArray.put(R.id.app_list_tabs, 3);
        sparseIntArray.put(R.id.app_list_page, 4);
        sparseIntArray.put(R.id.progress, 5);
    }

    public ActivityTiramisuAppPermissionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 = the root slot plus the five ids registered in the static block.
        this(dataBindingComponent, view, ActivityTiramisuAppPermissionBindingImpl.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    public ActivityTiramisuAppPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the slot map: 4 ViewPager, 3 TabLayout, 1 AppBarLayout, 5 ProgressBar, 2
        // Toolbar. A view of another type at any of those ids throws ClassCastException.
        super(dataBindingComponent, view, 0, ((ViewPager)bindings[4]), ((TabLayout)bindings[3]), ((AppBarLayout)bindings[1]), ((ProgressBar)bindings[5]), ((Toolbar)bindings[2]));
        // Slot 0 is always the root, here required to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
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
