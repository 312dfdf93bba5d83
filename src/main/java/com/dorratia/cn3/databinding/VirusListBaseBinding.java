/*
 * Abstract data-binding base for a screen with an app bar, toolbar and recycler view. It keeps the
 * toolbar and list as public final fields, storing topBar as toolbar and virusList as
 * recyclerView.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class VirusListBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    protected VirusListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, Toolbar topBar, RecyclerView virusList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = topBar;
        this.recyclerView = virusList;
    }

}
