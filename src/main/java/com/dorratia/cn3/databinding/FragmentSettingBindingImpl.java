/*
 * Finds the settings fragment's LinearLayout root and its RecyclerView, then keeps a binding
 * without expressions. setFragment accepts a MineFragment but stores nothing, and executeBindings
 * only clears mDirtyFlags, so hasPendingBindings is true only from invalidateAll until the next
 * bind.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView with id rv lands in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then registers this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 20.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // The cast throws ClassCastException if the value for id 20 is not a MineFragment; a
            // null value passes.
            setFragment((com.dorratia.cn3.ui.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.dorratia.cn3.ui.fragment.MineFragment Fragment) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a bind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }
}
