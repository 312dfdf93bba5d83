/*
 * Resolves the app management layout's views into the fields of its base class and does no other
 * binding work. The public constructor walks the view tree into a four-slot array. The private
 * constructor casts the slots and keeps the root layout in a private field. invalidateAll only
 * sets a pending flag and schedules a pass, and executeBindings just clears that flag because no
 * variable feeds any view.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class AppManageBindingImpl extends AppManageBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.app_manage_tab, 2);
        sViewsWithIds.put(R.id.app_manage_vp, 3);
    }
    // views
    private final CoordinatorLayout rootLayout;

    public AppManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in slot 0 plus the three id-mapped views listed above in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (Toolbar) bindings[1]
            );
        // The root is read from slot 0 and held here because the base class does not expose it.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole pass. hasPendingBindings then reports false
                // until invalidateAll sets the flag again.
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
                // Bit 0x2 marks a full rebind. No per-variable bits are in use, so any nonzero
                // value just means a pass is pending.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the activity variable's id, and it is reported as set. Any other id returns false.
        if (5 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.AppManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.AppManageActivity Activity) {
        // the variable is accepted but not bound to any view
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
