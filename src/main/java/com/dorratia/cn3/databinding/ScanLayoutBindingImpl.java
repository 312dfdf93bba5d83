/*
 * Resolves the scan screen's constraint layout into ten slots, hands nine of them to the base
 * class and keeps the root privately. The public constructor builds the slot array from the view
 * tree. The private constructor casts each slot, clears the root's tag, sets the root tag and
 * schedules a first pass. There is no variable, so setVariable stores nothing and executeBindings
 * only resets the dirty flag.
 */
package com.dorratia.cn3.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.widget.AntiView;

public class ScanLayoutBindingImpl extends ScanLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.scan_progress, 3);
        sViewsWithIds.put(R.id.cancel_scan, 4);
        sViewsWithIds.put(R.id.scan_hint, 5);
        sViewsWithIds.put(R.id.anti_frame, 6);
        sViewsWithIds.put(R.id.anti_view, 7);
        sViewsWithIds.put(R.id.virus_list, 8);
        sViewsWithIds.put(R.id.safety_container, 9);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ScanLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScanLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not numeric order. For example,
        // antiFrame comes from slot 6, while the app bar from slot 1 is passed third.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (AntiView) bindings[7]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[8]
            );
        // The root is read from slot 0 and held here because the base class does not expose it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no bound expressions, clearing the flag is all a pass does.
                this.mDirtyFlags = 0;
        }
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
                // Bit 0x1 is the only flag. The constructor's call replaces the all-ones start
                // value, and hasPendingBindings stays true until the next pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
