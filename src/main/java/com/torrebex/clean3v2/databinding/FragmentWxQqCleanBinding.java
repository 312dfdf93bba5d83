/*
 * Declares the views and variables that the concrete clean-screen binding fills. Four view fields
 * are set once in the constructor, three @Bindable variables live in protected fields, and their
 * setters are abstract. Each getter returns its stored field. Kotlin sees each getter and setter
 * pair as one property, so an assignment such as binding.title = x goes through the setter.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanFragment;

/**
 * Base binding for the chat cache clean screen: status text, progress, clean button and toolbar,
 * plus the fragment, list adapter and title variables.
 */
public abstract class FragmentWxQqCleanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cleanCache;
    /**
     * Typed as plain View, so any view type may fill the progress slot.
     */
    @NonNull
    public final View progress;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvStatus;

    // variables
    @Bindable
    protected WxQQCleanFragment mFragment;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected String mTitle;

    public FragmentWxQqCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cleanCache
        , View progress
        , Toolbar toolbar
        , TextView tvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanCache = cleanCache;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvStatus = tvStatus;
    }

    /**
     * The fragment receives the clean button's click. While it is null the click does nothing.
     */
    public abstract void setFragment(@Nullable WxQQCleanFragment fragment);

    /**
     * The adapter is for a list view that this type does not hold as a field.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    /**
     * The title is shown on the toolbar.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public WxQQCleanFragment getFragment() {
        // The getters return the stored fields directly, so after a setter runs they show the new
        // value even before the views are rebound.
        return mFragment;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
