/*
 * Declares the model and adapter variables of a tools list layout as protected @Bindable fields.
 * The implementing class supplies the setters that store these values and mark them dirty, and the
 * getters here return the stored values, which are null until set.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentToolsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ChooseListener mModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
