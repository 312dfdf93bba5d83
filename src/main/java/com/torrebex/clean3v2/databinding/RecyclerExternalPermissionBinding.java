/*
 * Holds the arrow and title views of an external-permission row and the bindable permissionItem.
 * The implementing class fills the title and description from the item, and getPermissionItem
 * returns the last item stored.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.ExternalPermissionItem;

public abstract class RecyclerExternalPermissionBinding extends ViewDataBinding {
    @Bindable
    protected ExternalPermissionItem permissionItem;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the two views as they are handed in; no lookup happens here.
     */
    public RecyclerExternalPermissionBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.titleText = titleText;
    }

    /**
     * Abstract so the implementing class can pair storing the item with a dirty mark and a rebind
     * request.
     */
    public abstract void setPermissionItem(@Nullable ExternalPermissionItem permissionItem);

    @Nullable
    public ExternalPermissionItem getPermissionItem() {
        return permissionItem;
    }
}
