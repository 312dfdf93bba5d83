/*
 * Binds the result screen's layout to named view references. mapBindings walks the view tree once
 * and returns a five-slot array. Slot 0 holds the root coordinator layout, and slots 1–4 hold the
 * views listed in sViewsWithIds; the private constructor passes these to
 * ActivityCleanResultBinding. No expression reads any variable. The dirty-flag cycle therefore
 * only records whether a pass is pending: invalidateAll sets a bit, requestRebind schedules
 * executeBindings, and executeBindings clears the bit.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.ResultActivity;

public class ActivityResultBinding extends ActivityCleanResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.sv_cache, 3);
        sViewsWithIds.put(R.id.llt_content_container, 4);
    }

    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the highest slot used (4), so every bindings[n] cast below
        // stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Clears the marker tag that let mapping find the root, leaving the view's tag free.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // 0x2 bit.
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
        // Only id 25 is taken; a value that is not a ResultActivity throws ClassCastException at
        // the cast, and any other id returns false.
        if (25 == variableId) {
            setActivity((ResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the activity is not kept and no flag is set, so calling it schedules no rebind.
     */
    public void setActivity(ResultActivity Activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the pending flag.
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
