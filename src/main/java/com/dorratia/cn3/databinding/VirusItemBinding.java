/*
 * Binds one virus list row. The constructor maps the logo, select box, title and size label by id
 * into slots 1 to 4, takes the RelativeLayout root from slot 0 and hands them to
 * VirusItemBaseBinding. The one variable accepted is the entity. No view reads it, so
 * executeBindings only clears the 0x2 flag that invalidateAll sets.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class VirusItemBinding extends VirusItemBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.iv_logo, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cb_select, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_title, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tv_size, 4);
    }

    public VirusItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VirusItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: the select box from slot 2 comes first and
        // the title from slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
            // Variable id 32 is the entity; any other id returns false.
            if (32 == variableId) {
                setEntity((com.dorratia.cn3.entity.VirusEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEntity(com.dorratia.cn3.entity.VirusEntity entity) {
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
                // Bit 0x2 keeps hasPendingBindings true until the requested rebind clears it.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
