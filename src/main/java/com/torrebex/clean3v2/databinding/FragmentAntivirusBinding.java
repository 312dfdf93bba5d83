/*
 * Declares the antivirus screen's binding: nine view references supplied once through the
 * constructor, plus three bindable variables (the fragment, a RecyclerView adapter and a
 * ChooseListener) whose setters the implementation class provides. The getters return the last
 * value stored by those setters, so they are null until a setter runs. The implementation writes
 * the protected fields directly and then schedules a rebind.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment;
import com.torrebex.clean3v2.widget.AntiView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAntivirusBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout antiFrame;
    @NonNull
    public final AntiView antiView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FrameLayout noVirusContainer;
    @NonNull
    public final TextView scanHint;
    @NonNull
    public final ProgressBar scanProgress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAntivirusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout antiFrame
        , AntiView antiView
        , AppBarLayout appBar
        , TextView statusText
        , FrameLayout noVirusContainer
        , TextView scanHint
        , ProgressBar scanProgress
        , androidx.appcompat.widget.Toolbar titleBar
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.antiFrame = antiFrame;
        this.antiView = antiView;
        this.appBar = appBar;
        this.statusText = statusText;
        this.noVirusContainer = noVirusContainer;
        this.scanHint = scanHint;
        this.scanProgress = scanProgress;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
    /**
     * The fragment is what the status text's click acts on; while it is null, a click does
     * nothing.
     */
    public abstract void setFragment(@Nullable com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment fragment);

    /**
     * The adapter and the viewModel are passed together to the recycler view binding whenever
     * either one changes.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setViewModel(@Nullable ChooseListener viewModel);


    @Bindable
    protected AntiVirusFragment fragment;
    @Bindable
    protected RecyclerView.Adapter adapter;
    @Bindable
    protected ChooseListener viewModel;

    @Nullable
    public com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment getFragment() {
        return fragment;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Nullable
    public ChooseListener getViewModel() {
        return viewModel;
    }
}
