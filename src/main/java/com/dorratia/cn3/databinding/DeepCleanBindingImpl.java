/*
 * Resolves the deep clean fragment's layout into the views its base class exposes; there are no
 * expressions to evaluate. The public constructor fills a ten-slot array from the view tree. The
 * private constructor hands nine cast slots to the base class and keeps slot 0, the root, locally.
 * setVariable accepts a fragment variable, while the dirty flags only track whether a pass is
 * pending.
 */
package com.dorratia.cn3.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.fragment.DeepCleanFragment;

public class DeepCleanBindingImpl extends DeepCleanBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlt_top, 1);
        sViewsWithIds.put(R.id.cb_all, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rlt_progress, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.iv_placeholder, 6);
        sViewsWithIds.put(R.id.llt_bottom, 7);
        sViewsWithIds.put(R.id.tv_export, 8);
        sViewsWithIds.put(R.id.tv_clean, 9);
    }
    // views
    private final LinearLayout rootLayout;

    public DeepCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the nine ids mapped to slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeepCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by view name, not
        // the slot numbers. For example, the check box from slot 2 is passed first, and the two
        // text views are passed as slot 9 and then slot 8.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // The root is held privately because the base class does not expose it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the dirty bits, so the pass only resets them to 0.
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    public void setFragment(DeepCleanFragment fragment) {
        // the variable is accepted but not bound to any view
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the fragment variable's id. Any other id returns false.
        if (13 == variableId) {
            setFragment((DeepCleanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the pending bit and schedules a pass. The first call, made from the
                // constructor, replaces the all-ones start value.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
