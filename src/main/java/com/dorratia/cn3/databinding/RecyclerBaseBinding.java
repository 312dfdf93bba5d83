/*
 * Base for a layout that is a single RecyclerView. The view is exposed as a public final field set
 * once in the constructor.
 */
package com.dorratia.cn3.databinding;

import android.view.View;

public abstract class RecyclerBaseBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected RecyclerBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
