/*
 * Binds a virus list item: its views come from a four-slot array, and the app name text follows
 * the virusEntity variable. setVirusEntity stores the entity, sets dirty bit 0x1 and schedules a
 * pass, while invalidateAll sets bit 0x2. executeBindings swaps the flags for 0 under the lock.
 * When either bit was set, it copies the entity's app name into the text view, or null when no
 * entity is set.
 */
package com.dorratia.cn3.databinding;

import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.entity.VirusEntity;

public class VirusItemBindingImpl extends VirusItemBinding2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // appName has no id entry here; the private constructor reads it from slot 1.
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.uninstall, 3);
    }
    // views
    private final android.support.v7.widget.CardView rootLayout;

    public VirusItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the name text at 1, and the two images at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VirusItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.support.v7.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.appName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setVirusEntity during the pass
            // re-marks 0x1 for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String virusEntityAppName = null;
        VirusEntity virusEntity = this.virusEntity;

        // Mask 0x3 joins the entity bit and the invalidate bit. For example, the constructor's
        // invalidateAll leaves 0x2, so the first pass sets the text to null if no entity has been
        // set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (virusEntity != null) {
                    // read virusEntity.appName
                    virusEntityAppName = virusEntity.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with null when no entity is present, so an earlier name is not left in the
            // view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, virusEntityAppName);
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
                // Overwrites the flags with 0x2 and drops a pending 0x1. The 0x3 mask still makes
                // the next pass read the entity again.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the virusEntity variable's id. Any other id returns false.
        if (32 == variableId) {
            setVirusEntity((com.dorratia.cn3.entity.VirusEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVirusEntity(com.dorratia.cn3.entity.VirusEntity VirusEntity) {
        this.virusEntity = VirusEntity;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both bits reach the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): virusEntity
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
