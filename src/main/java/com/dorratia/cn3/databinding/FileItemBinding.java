/*
 * Binds one file list row. The constructor maps nine views by id into slots 1 to 9, passes them to
 * FileItemBaseBinding and keeps the FrameLayout root from slot 0. The row declares no variable, so
 * executeBindings only resets the 0x1 flag that invalidateAll sets and that hasPendingBindings
 * reports.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public class FileItemBinding extends FileItemBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container, logo, select box, file container, file logo, title, subhead, size and second
     * check box fill slots 1 to 9 in that order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.rlt_container, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.iv_logo, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cb_select, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.llt_container_file, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.iv_file_logo, 5);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_title, 6);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_subhead, 7);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_size, 8);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cb, 9);
    }

    private final FrameLayout rootLayout;

    public FileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter names in alphabetical order, not slot order. For
        // example, cb from slot 9 is first and the title from slot 6 is last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind; until it runs, hasPendingBindings returns true.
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
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock shared with executeBindings and invalidateAll.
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
                // With no variable, bit 0x1 is the single invalidation bit this binding uses.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
