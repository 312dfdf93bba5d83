/*
 * Abstract binding for the settings layout with two bindable variables, a ChooseListener model and
 * a RecyclerView adapter. Subclasses implement the setters, while the getters here return the
 * stored fields, which are null until set. The constructor maps no views.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ChooseListener mSettingsModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSettingsModel(@Nullable ChooseListener SettingsModel);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

    @Nullable
    public ChooseListener getSettingsModel() {
        return mSettingsModel;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
