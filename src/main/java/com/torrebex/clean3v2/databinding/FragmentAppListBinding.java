/*
 * Declares a binding whose layout is only a RecyclerView root, with an adapter and a
 * ChooseListener as its two bindable variables. The implementation supplies the setters, while the
 * getters here return whatever was last stored, or null before any set.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppListBinding extends ViewDataBinding {
    public FragmentAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setViewModel(@Nullable ChooseListener viewModel);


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
}
