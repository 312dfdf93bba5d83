/*
 * Finds the result fragment's views, keeps the FrameLayout root in mboundView0 and passes the
 * content layout and the banner to the parent. setFragment stores nothing and executeBindings just
 * clears mDirtyFlags, so the flags only show whether a bind is queued.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class FragmentResultBindingImpl extends FragmentResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content container goes to slot 1 and the banner to slot 2; the constructor casts
        // slot 2 first because the parent takes the banner before the container.
        sViewsWithIds.put(R.id.llt_content_container, 1);
        sViewsWithIds.put(R.id.bottom_banner, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 26 returns true, and setFragment then keeps nothing; other ids return false.
        if (26 == variableId) {
            setFragment((com.dorratia.cn3.ui.fragment.ResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.dorratia.cn3.ui.fragment.ResultFragment Fragment) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can reach this with any effect.
        return false;
    }
}
