/*
 * Shows an ExternalPermissionItem in a row: its title and description go into two TextViews, and
 * the arrow image is only held. setPermissionItem, or setVariable with id 32, stores the item,
 * raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock and, when bit 0x1 or 0x2 is set, reads both strings and writes them. The constructor ends
 * with invalidateAll, setting 0x2, so the first bind runs with null texts before any item is set.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerExternalPermissionBindingImpl extends RecyclerExternalPermissionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the arrow is found by id, into slot 3; root, title and description come from view
        // tags.
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.arr, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView descText;

    public RecyclerExternalPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, title 1, description 2, arrow 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerExternalPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.titleText.setTag(null);
        // Here root is the View parameter, which shadows the ConstraintLayout field set above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit replaces any pending bits and still satisfies the 0x3
                // mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is this layout's id for permissionItem; any other id returns false.
        if (32 == variableId) {
            setPermissionItem((com.torrebex.clean3v2.entity.ExternalPermissionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionItem(@Nullable com.torrebex.clean3v2.entity.ExternalPermissionItem PermissionItem) {
        this.permissionItem = PermissionItem;
        synchronized(this) {
            // ORed so a pending 0x2 survives an item change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under one lock so no change made during the bind is dropped.
            mDirtyFlags = 0;
        }
        com.torrebex.clean3v2.entity.ExternalPermissionItem permissionItem = this.permissionItem;
        java.lang.String permissionItemPermissionDesc = null;
        java.lang.String permissionItemPermissionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so both texts are cleared on the row.
                if (permissionItem != null) {
                    // read permissionItem.permissionDesc
                    permissionItemPermissionDesc = permissionItem.getPermissionDesc();
                    // read permissionItem.permissionTitle
                    permissionItemPermissionTitle = permissionItem.getPermissionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, permissionItemPermissionDesc);
            // Written on every dirty pass, whichever of the two bits was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, permissionItemPermissionTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permissionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
