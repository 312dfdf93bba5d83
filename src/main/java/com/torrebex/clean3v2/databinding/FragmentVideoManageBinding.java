/*
 * Holds the views and variables of a video management screen: nine final view references assigned
 * once by the constructor, and three @Bindable variables (a VideoManageFragment, a ChooseListener
 * model and a RecyclerView adapter). The implementing class takes the views from the inflated
 * layout, passes them in as constructor arguments and supplies the setters. The setters store into
 * the protected fields that the getters read back.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.videomanage.VideoManageFragment;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentVideoManageBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected VideoManageFragment mFragment;
    @Bindable
    protected ChooseListener mModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    /**
     * Arguments must arrive in the order listed, because each one is stored directly into the
     * field of the same name; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public FragmentVideoManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppBarLayout appBar
        ,Button button
        ,TextView title
        ,ImageView icon
        ,LinearLayout loadingContainer
        ,ProgressBar progressBar
        ,FrameLayout resultContainer
        ,Toolbar toolbar
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.title = title;
        this.icon = icon;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.resultContainer = resultContainer;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
    /**
     * In the implementing class the fragment is read only when a click happens, and its dirty bit
     * is outside the list's mask, so setting it alone never calls bindRecycler.
     */
    public abstract void setFragment(@Nullable VideoManageFragment Fragment);

    public abstract void setModel(@Nullable ChooseListener Model);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

    @Nullable
    public VideoManageFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public ChooseListener getModel() {
        return mModel;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
