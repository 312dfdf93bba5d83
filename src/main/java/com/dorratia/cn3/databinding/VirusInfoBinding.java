/*
 * Binds the virus info screen: an app bar, toolbar and recycler view under a RelativeLayout root,
 * passed to VirusListBaseBinding, which exposes the toolbar and list. It accepts an activity
 * variable through setVariable, and its rebind cycle only clears the dirty bits that invalidateAll
 * sets.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.VirusInfoActivity;

public class VirusInfoBinding extends VirusListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Ids fill slots 1 to 3; slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.top_bar, 2);
        viewIdMap.put(R.id.virus_list, 3);
    }
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public VirusInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBinding, viewIdMap));
    }
    private VirusInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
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

    public void setActivity(VirusInfoActivity activity) {
        // No binding expression reads this variable.
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 33 is the activity variable's id; a value of another type makes the cast throw
            // ClassCastException.
            case 33 :
                setActivity((VirusInfoActivity) variable);
                return true;
        }
        return false;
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
                // Sets bit 1 and schedules a rebind, which executeBindings then clears without
                // changing any view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
