/*
 * Binds a layout that has a LinearLayout root and one logo image. mapBindings fills two slots: the
 * image in slot 1 goes to the ItemPhotoBinding superclass, and the root is kept here so its tag
 * can be cleared. A SettingFragment can be set but is neither stored nor read. The dirty flag
 * therefore only records whether a pass is pending between invalidateAll and executeBindings.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.fragment.SettingFragment;

public class FragmentMineBinding extends ItemPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The logo image is the only view looked up by id and takes slot 1.
        sViewsWithIds.put(R.id.iv_logo, 1);
    }

    private final android.widget.LinearLayout root;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the logo at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // bindings[0] is the top layout view; the cast throws ClassCastException if it is not a
        // LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, replacing the all-ones start value so hasPendingBindings stays
                // true until the next pass.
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
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            // A value that is not a SettingFragment throws ClassCastException here.
            setFragment((SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the fragment is not kept and no flag is set.
     */
    public void setFragment(SettingFragment Fragment) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flag.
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
