/*
 * Binds a junk list row with an app name text and a delete check box, passing slots 1 and 2 to
 * ItemCheckBindingBase. No variables are bound, so after the constructor's invalidateAll the
 * rebind only clears one dirty bit.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class JunkItemBinding extends ItemCheckBindingBase {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * The app name maps to slot 1 and the check box to slot 2; slot 0, the root, is found by its
     * binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_name, 1);
        viewIdMap.put(R.id.cb_del, 2);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public JunkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBinding, viewIdMap));
    }
    private JunkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind; hasPendingBindings is true until the rebind runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
