/*
 * Resolves a scan item layout into a two-slot array: the linear layout root in slot 0 and the
 * title text view in slot 1, which goes to the base class. setVariable recognizes a scan variable,
 * but it feeds no view. Each binding pass therefore only clears the dirty flags that invalidateAll
 * set.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.torrebex.antivirus.supercleaner.R;

public class ScanItemBindingImpl extends ScanItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tv_title id fills slot 1, which the base class exposes as title.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    private final LinearLayout rootLayout;

    public ScanItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScanItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Resetting the flags to 0 is the entire pass, because there is no expression to
                // evaluate.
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
                // Marks a pass as pending. The constructor's call replaces the all-ones start
                // value with 0x2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the scan variable's id. Any other id returns false, so the caller learns the
        // variable was not accepted.
        if (27 == variableId) {
            setScan((com.dorratia.antivirus.bean.Scan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScan(com.dorratia.antivirus.bean.Scan Scan) {
        // the variable is accepted but not bound to any view
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
