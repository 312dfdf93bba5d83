/*
 * Binds the about screen's layout to its views. The public constructor walks the root view once
 * and collects the app bar, toolbar and logo image into an array indexed by the slots in the
 * static id table. It passes them to the AppBarBinding constructor and keeps the root layout
 * itself. No view takes its value from a variable, so executeBindings only clears the dirty bits
 * that invalidateAll sets and that hasPendingBindings reports.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public class AboutActivityBinding extends AppBarBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot where mapBindings stores that view. Slot 0 is the root
     * layout, so a new id needs the next free slot and a larger array size in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_bar, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.top_bar, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.iv_logo, 3);
    }

    private final RelativeLayout rootLayout;

    public AboutActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers slots 0 to 3: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // no variable has been set.
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll call overwrites this all-ones start value with 0x2.
     */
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
            // Variable id 1 is the only id accepted. Any other id returns false, telling the
            // caller this layout has no such variable.
            if (1 == variableId) {
                setActivity((com.dorratia.cn3.ui.activity.AboutActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.AboutActivity activity) {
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
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
