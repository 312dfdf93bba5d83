/*
 * Declares the appBar and toolbar views and two @Bindable variables, a String title and a
 * RecyclerView adapter, for a virus information screen. The constructor stores the two views
 * passed in by the implementing class, which also supplies the setters. The getters return the
 * last stored title or adapter, or null before either is set.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentVirusInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    public FragmentVirusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppBarLayout appBar
        ,Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String Title);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
