/*
 * Concrete sheet binding that maps five ids into a six-slot array and passes all six slots,
 * including the root, to the base constructor. It therefore declares no rootLayout of its own.
 * Without variables, the dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state hasPendingBindings reads.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;

public class AppMenuChooseSheetBindingImpl extends AppMenuChooseSheetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sheet_title, 1);
        sparseIntArray.put(R.id.system_switch, 2);
        // Slot 3 holds the view with id choose_ok_bu, which the constructor passes on as
        // chooseOkButton.
        sparseIntArray.put(R.id.choose_ok_bu, 3);
        sparseIntArray.put(R.id.progressbar, 4);
        sparseIntArray.put(R.id.common_recyclerview, 5);
    }

    public AppMenuChooseSheetBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 = the root slot plus the five ids registered above.
        this(dataBindingComponent, view, AppMenuChooseSheetBindingImpl.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    public AppMenuChooseSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, ((TextView)bindings[3]), ((RecyclerView)bindings[5]), ((LinearLayout)bindings[0]), ((ProgressBar)bindings[4]), ((TextView)bindings[1]), ((SwitchCompat)bindings[2]));
        // rootLayout is the inherited field set from slot 0, so the tag reset goes through it.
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
            // Any nonzero value, including the initial -1, counts as pending.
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
