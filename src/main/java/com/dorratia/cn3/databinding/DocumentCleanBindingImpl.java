/*
 * Resolves the document clean layout into its base class's fields and keeps the relative layout
 * root privately. The public constructor fills a seven-slot array from the view tree, and the
 * private constructor casts it slot by slot. There are no variables: setVariable holds no state,
 * and the dirty flag only records that a pass is pending until executeBindings clears it.
 */
package com.dorratia.cn3.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrebex.antivirus.supercleaner.R;

public class DocumentCleanBindingImpl extends DocumentCleanBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.document_list, 2);
        sViewsWithIds.put(R.id.empty_indicator, 3);
        sViewsWithIds.put(R.id.del_container, 4);
        sViewsWithIds.put(R.id.delete_documents, 5);
        // This is slot 6, which the base class exposes as selectAll.
        sViewsWithIds.put(R.id.all_selected, 6);
    }
    // views
    private final RelativeLayout rootLayout;

    public DocumentCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DocumentCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are read as 6, 4, 5, 2, 3,
        // 1.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no bindings to run, so resetting the flag to 0 ends the pass.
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
                // Bit 0x1 is the only flag this class sets. Any nonzero value makes
                // hasPendingBindings return true.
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
