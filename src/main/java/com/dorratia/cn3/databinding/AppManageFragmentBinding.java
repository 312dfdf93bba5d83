/*
 * Binds the app management fragment's layout. The constructor finds the app list, the uninstall
 * label and the progress row with its bar and text, passes them to ProgressListBaseBinding and
 * keeps the FrameLayout root. The fragment is the one variable it accepts. No view reads that
 * variable, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public class AppManageFragmentBinding extends ProgressListBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5. Slot 0 is the root, so the constructor asks for an array of six.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_list, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.uninstall, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.llt_progress, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cpb_progress, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_progress, 5);
    }

    private final FrameLayout rootLayout;

    public AppManageFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppManageFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar from slot 4 is passed before the progress row from slot 3 because the
        // base constructor takes the bar first. The uninstall label from slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // A root of any type other than FrameLayout would fail this cast.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Variable id 6 is the fragment. Other ids return false and leave the binding
            // unchanged.
            if (6 == variableId) {
                setFragment((com.dorratia.cn3.ui.fragment.AppManageFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFragment(com.dorratia.cn3.ui.fragment.AppManageFragment fragment) {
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
                // Bit 0x2 alone marks the binding dirty, and requestRebind then schedules the pass
                // that clears it.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
