/*
 * Fills an app list row from an AppDataPermission. setPermission stores the value, sets bit 0x1
 * under synchronized(this) and requests a rebind. executeBindings then writes the app name and
 * package name into two text views. The icon and state views are only located by id and are never
 * written here. invalidateAll sets the full bit 0x2, and the constructor calls it so the first
 * pass fills the row.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.AppDataPermission;

public class RecyclerAppListItemBindingImpl extends RecyclerAppListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id: app_icon goes to slot 3 and
        // state_checker to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 3);
        sViewsWithIds.put(R.id.state_checker, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView packageNameView;

    public RecyclerAppListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the app name at 1, the package name at 2, then the two views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecyclerAppListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.ImageView) bindings[3]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[4]
            );
        // appIconView and stateView, which were located by id, are left untouched here.
        this.appNameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageNameView = (android.widget.TextView) bindings[2];
        this.packageNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the single mask 0x3 below treats it the same as a new
                // permission.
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
        // 4 is the permission variable id; any other id returns false.
        if (4 == variableId) {
            setPermission((com.torrebex.clean3v2.entity.AppDataPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable AppDataPermission Permission) {
        this.permission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.torrebex.clean3v2.entity.AppDataPermission permission = null;
        java.lang.String packageNamePermission = null;
        java.lang.String permissionAppName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        permission = this.permission;

        // A null permission skips both getters and leaves the locals null, so both text views are
        // cleared instead of keeping the previous row's text.
        if ((dirtyFlags & 0x3L) != 0) {
            if(permission != null) {
                // read permission.packageName
                packageNamePermission = permission.getPackageName();
                // read permission.appName
                permissionAppName = permission.getAppName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The name and the package name always update together, because there is no separate
            // flag for each field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, permissionAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameView, packageNamePermission);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
    flag mapping end*/
}
