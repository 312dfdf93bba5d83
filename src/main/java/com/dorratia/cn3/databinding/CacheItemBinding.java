/*
 * Binds a cache list row with no binding variables. mapBindings fills four slots, and the private
 * constructor hands slots 3, 2 and 1 to the base class and keeps slot 0 as the root. The dirty bit
 * set by invalidateAll is only cleared by executeBindings.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class CacheItemBinding extends CacheItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Slot indexes for the id-mapped views; the root in slot 0 is found by its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_default_size, 1);
        viewIdMap.put(R.id.pb_default, 2);
        viewIdMap.put(R.id.cb_default, 3);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public CacheItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3, the highest of which is read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBinding, viewIdMap));
    }
    private CacheItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set until the scheduled rebind runs, so hasPendingBindings reports true in
        // the meantime.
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
