/*
 * Holds the micro video cleaning screen's app bar, select-all check box, collapsing toolbar,
 * container, coordinator root and toolbar as public final fields set once at construction. It also
 * holds the activity field that the subclass's setActivity writes and its executeBindings reads.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public abstract class MicroVideoCleanBaseBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.AppBarLayout appBar;
    public final CheckBox selectAll;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout llContainer;
    /**
     * This is the root view of the layout, taken from slot 0 by the subclass.
     */
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * Stays null until setActivity is called. While it is null, executeBindings leaves the clean
     * button without a click listener.
     */
    protected com.dorratia.cn3.ui.activity.MicroVideoCleanActivity activity;

    protected MicroVideoCleanBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBar, CheckBox selectAll, android.support.design.widget.CollapsingToolbarLayout collapsingToolbar, LinearLayout llContainer, android.support.design.widget.CoordinatorLayout coordinatorLayout, android.support.v7.widget.Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.selectAll = selectAll;
        this.collapsingToolbar = collapsingToolbar;
        this.llContainer = llContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolBar = toolBar;
    }
}
