/*
 * Binds a tools layout made of a LinearLayout root and one RecyclerView. The list, in slot 1, is
 * exposed through ToolsListBindingBase.toolsList, and the root is held here so its tag can be
 * cleared. A ToolsFragment can be set under id 30 but is not stored. The dirty flag only tracks
 * whether a pass is pending.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ToolsFragmentBinding extends ToolsListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tools_list, 1);
    }

    private final android.widget.LinearLayout root;

    public ToolsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and tools_list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // bindings[0] must be a LinearLayout, or this cast throws ClassCastException.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, replacing the all-ones start value.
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
        // Only id 30 is accepted; a value that is not a ToolsFragment throws ClassCastException,
        // and other ids return false.
        if (30 == variableId) {
            setFragment((com.dorratia.cn3.ui.fragment.ToolsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the fragment is not kept and no rebind is requested.
     */
    public void setFragment(com.dorratia.cn3.ui.fragment.ToolsFragment Fragment) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression is bound, so the pass only clears the flag.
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
