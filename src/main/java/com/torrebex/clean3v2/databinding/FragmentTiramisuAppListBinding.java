/*
 * Declares the two bindable variables of a list layout, a ChooseListener model and a RecyclerView
 * adapter, and leaves their setters to the implementing class; the getters only return what those
 * setters last stored, or null before any call.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTiramisuAppListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ChooseListener mModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    public FragmentTiramisuAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable ChooseListener Model);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

    @Nullable
    public ChooseListener getModel() {
        return mModel;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
