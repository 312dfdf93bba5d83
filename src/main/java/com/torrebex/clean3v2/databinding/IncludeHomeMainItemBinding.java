/*
 * Holds the bindable state of a home menu item: a selected flag, a normal icon and a selected
 * icon, and primary and secondary texts. It also keeps the icon view and the two text views that
 * the subclass constructor passes in. The setters are abstract so the implementation can flag each
 * change for rebinding, and each getter returns its field as last set, null before that.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHomeMainItemBinding extends ViewDataBinding {
    public IncludeHomeMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView PrimaryView, ImageView iconView, TextView secondaryView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // The subclass picks these views out of its mapped array; the base only keeps them in
        // final fields.
        this.primaryView = PrimaryView;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
    }
    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);

    public abstract void setSelectedIcon(@Nullable android.graphics.drawable.Drawable SelectedIcon);

    public abstract void setPrimaryText(@Nullable String PrimaryText);

    public abstract void setSecondaryText(@Nullable String SecondaryText);

    // variables
    @Bindable
    protected Boolean selected;
    /**
     * Both drawables are kept because the implementation shows selectedIcon when selected is true
     * and icon otherwise.
     */
    @Bindable
    protected android.graphics.drawable.Drawable icon;
    @Bindable
    protected android.graphics.drawable.Drawable selectedIcon;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;
    // views
    @NonNull
    public final TextView primaryView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView secondaryView;

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    @Nullable
    public android.graphics.drawable.Drawable getSelectedIcon() {
        return selectedIcon;
    }

    @Nullable
    public String getPrimaryText() {
        return primaryText;
    }

    @Nullable
    public String getSecondaryText() {
        return secondaryText;
    }
}
