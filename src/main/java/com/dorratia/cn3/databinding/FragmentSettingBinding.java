/*
 * Exposes the settings fragment's RecyclerView through a final field that the constructor assigns
 * once.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Filled from the view with id rv, which sits in slot 1 of the subclass's bindings array.
     */
    public final RecyclerView recyclerView;

    protected FragmentSettingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
