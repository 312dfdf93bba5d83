/*
 * Concrete splash binding that maps three ids into a four-slot array and keeps slot 0 as a
 * LinearLayout root. With no variables, executeBindings only resets the dirty flag that
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Initial -1 marks the binding as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots follow these put calls: splash_container 1, splash_bottom 2, tv_title 3. The
        // constructor's casts depend on these indices, so changing a number here means changing
        // the matching cast too.
        sparseIntArray.put(R.id.splash_container, 1);
        sparseIntArray.put(R.id.splash_bottom, 2);
        sparseIntArray.put(R.id.tv_title, 3);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 = the root slot plus the three registered ids.
        this(dataBindingComponent, view, ActivitySplashBindingImpl.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public ActivitySplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 goes to splashBottom and slot 1 to splashContainer, following the base
        // constructor's parameter order rather than slot order.
        super(dataBindingComponent, view, 0, ((LinearLayout)bindings[2]), ((FrameLayout)bindings[1]), ((TextView)bindings[3]));
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        this.rootLayout = (LinearLayout)bindings[0];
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
