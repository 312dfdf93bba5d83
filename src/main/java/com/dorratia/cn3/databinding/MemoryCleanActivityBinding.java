/*
 * Binds the memory cleaning screen. The constructor collects the app bar, toolbar, the clean
 * layout, the animated clean view, the result text and the container by id. It passes them to
 * MemoryCleanBaseBinding and keeps the RelativeLayout root from slot 0. No view reads a variable,
 * so a rebind only clears the 0x1 dirty flag set by invalidateAll.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public class MemoryCleanActivityBinding extends MemoryCleanBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 follow the order of the puts below. Slot 0 is the root, giving the array size
     * of 7 in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_bar, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.top_bar, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.mem_clean, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.clean_memory, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.clean_result, 5);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.mem_container, 6);
    }

    private final RelativeLayout rootLayout;

    public MemoryCleanActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemoryCleanActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The clean view from slot 4 and the result text from slot 5 come before the mem_clean
        // layout from slot 3. This matches the base parameters, so the clean_memory id feeds
        // memoryCleanView and the mem_clean id feeds cleanMemoryLayout.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.dorratia.cn3.widget.MemoryCleanView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        return true;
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
                // Bit 0x1 stays set, and hasPendingBindings stays true, until executeBindings
                // runs.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
