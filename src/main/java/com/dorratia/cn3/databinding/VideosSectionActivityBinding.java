/*
 * Binds the videos section screen. mapBindings fills eight slots: the root coordinator layout at
 * 0, then the app bar, collapsing toolbar, toolbar, list, clean text, select-all container and
 * select-all check box. The constructor reorders these views into VideosSectionBindingBase's
 * parameter list, and that class exposes most of them as fields. The activity variable is accepted
 * under id 31 but not stored, so the flag cycle only records a pending pass.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class VideosSectionActivityBinding extends VideosSectionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.tv_clean, 5);
        sViewsWithIds.put(R.id.llt_all, 6);
        sViewsWithIds.put(R.id.cb_all, 7);
    }

    public VideosSectionActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideosSectionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order, not slot order: the check box from slot 7 is
        // second, and the llt_all container from slot 6 is fourth.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // coordinatorLayout is the base-class field filled from bindings[0]; its mapping tag is
        // cleared here.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones start value.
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
        // Only id 31 is accepted; another value type throws ClassCastException, and other ids
        // return false.
        if (31 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.VideosSectionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the activity is not kept and no flag is set.
     */
    public void setActivity(com.dorratia.cn3.ui.activity.VideosSectionActivity Activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag.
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
