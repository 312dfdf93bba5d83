/*
 * Holds the AppDataPermission bound to an app list row, plus the icon, app name and state views
 * passed in by the subclass. setPermission is abstract so the implementation can flag a rebind,
 * and getPermission returns the last value set, or null.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.AppDataPermission;

public abstract class RecyclerAppListItemBinding extends ViewDataBinding {
    public RecyclerAppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView appIconView, TextView appNameView, TextView stateView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.appIconView = appIconView;
        this.appNameView = appNameView;
        this.stateView = stateView;
    }
    public abstract void setPermission(@Nullable AppDataPermission Permission);

    // variables
    @Bindable
    protected AppDataPermission permission;
    // views
    @NonNull
    public final ImageView appIconView;
    @NonNull
    public final TextView appNameView;
    /**
     * The implementation fills this field from the slot it maps to R.id.state_checker.
     */
    @NonNull
    public final TextView stateView;

    @Nullable
    public AppDataPermission getPermission() {
        return permission;
    }
}
