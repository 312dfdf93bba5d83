/*
 * Binds the CPU cooler screen. mapBindings fills a ten-slot array: slot 0 holds the root
 * coordinator layout and slots 1–9 hold the views in sViewsWithIds. The private constructor passes
 * them to CpuCoolerActivityBindingBase in that class's parameter order, not in slot order. The
 * activity variable is accepted but not stored, and no expression reads it. invalidateAll,
 * hasPendingBindings and executeBindings therefore only set, test and clear a pending flag.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.CpuCoolerActivity;

public class CpuCoolerActivityBinding extends CpuCoolerActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match a bindings[] index in the constructor; for example,
        // cooler is slot 6 but is passed third, ahead of iv_winnower at slot 5.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.rlt_clean_view, 3);
        sViewsWithIds.put(R.id.rlt_container, 4);
        sViewsWithIds.put(R.id.iv_winnower, 5);
        sViewsWithIds.put(R.id.cooler, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.sv_cache, 8);
        sViewsWithIds.put(R.id.llt_result_container, 9);
    }

    public CpuCoolerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the largest slot number, 9, so bindings[9] is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CpuCoolerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (com.dorratia.cn3.widget.CoolerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        // coordinatorLayout is the base-class field filled from bindings[0]; clearing its tag
        // removes the mapping marker.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones start value and keeps hasPendingBindings true
                // until the next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the only one taken; a value that is not a CpuCoolerActivity throws
        // ClassCastException, and other ids return false.
        if (11 == variableId) {
            setActivity((CpuCoolerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the activity is neither kept nor marks the binding dirty.
     */
    public void setActivity(CpuCoolerActivity Activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
