/*
 * Holds public final references to the videos screen's app bar, select-all check box, collapsing
 * toolbar, coordinator layout, list, toolbar and clean button. The lltAll container passed to the
 * constructor is not kept.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class VideosSectionBindingBase extends ViewDataBinding {

    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Filled from the cb_all view, slot 7 in the subclass mapping.
     */
    public final android.widget.CheckBox checkAll;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Filled from the rv view, slot 4.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * The clean button is a TextView, filled from tv_clean at slot 5.
     */
    public final android.widget.TextView cleanButton;

    protected VideosSectionBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.widget.CheckBox checkAll
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout lltAll
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v7.widget.Toolbar toolBar
        , android.widget.TextView cleanButton
        ) {
        // ViewDataBinding must be constructed before the final fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.checkAll = checkAll;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.cleanButton = cleanButton;
    }
}
