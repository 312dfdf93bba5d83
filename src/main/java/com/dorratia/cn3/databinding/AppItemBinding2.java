/*
 * Binds an app list row layout that has no binding variables. The public constructor walks the
 * view tree into a six-slot array, and the private one casts those slots into the base class and
 * keeps the root. invalidateAll then marks one dirty bit, which executeBindings clears without
 * touching any view.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class AppItemBinding2 extends AppItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0, the root, is filled from
     * its binding tag instead.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_logo, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_subhead, 3);
        viewIdMap.put(R.id.tv_size, 4);
        viewIdMap.put(R.id.cb_one, 5);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public AppItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 6 must stay above the highest index read below, 5, or reading bindings[5]
        // throws an index error.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBinding, viewIdMap));
    }
    private AppItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding tag mapBindings used to find the root, freeing the tag for other
        // use.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
