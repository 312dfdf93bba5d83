/*
 * Declares the audio management screen's binding: five views passed in once, and three bindable
 * variables (the fragment, a RecyclerView adapter and a ChooseListener) whose setters the
 * implementation class supplies. Unlike the other views, the recycler view is not a field here; it
 * lives on the implementation. The getters return the last stored values, null until a setter
 * runs.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAudioManageBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView emptyPlaceholder;
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentAudioManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , TextView titleText
        , ImageView emptyPlaceholder
        , FrameLayout resultContainer
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.emptyPlaceholder = emptyPlaceholder;
        this.resultContainer = resultContainer;
        this.toolbar = toolbar;
    }
    /**
     * The adapter and viewModel are handed together to the recycler binding whenever either one
     * changes.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setViewModel(@Nullable ChooseListener viewModel);

    /**
     * The fragment is the target of the title text's click, which asks it to confirm a delete;
     * without a fragment the click does nothing.
     */
    public abstract void setFragment(@Nullable com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment fragment);


    @Bindable
    protected AudioManageFragment fragment;
    @Bindable
    protected RecyclerView.Adapter adapter;
    @Bindable
    protected ChooseListener viewModel;

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Nullable
    public ChooseListener getViewModel() {
        return viewModel;
    }

    @Nullable
    public com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment getFragment() {
        return fragment;
    }
}
