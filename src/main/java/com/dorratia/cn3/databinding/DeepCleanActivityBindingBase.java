/*
 * Holds public final references to the deep clean screen's coordinator layout, progress container,
 * tab layout, toolbar and view pager. They are set once in the constructor after ViewDataBinding
 * is initialised. The app bar is received but not kept.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DeepCleanActivityBindingBase extends ViewDataBinding {

    /**
     * The subclass clears this view's tag right after construction, so it must be assigned here
     * before that runs.
     */
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.RelativeLayout progressContainer;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.support.v4.view.ViewPager viewPager;

    protected DeepCleanActivityBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.RelativeLayout progressContainer
        , android.support.design.widget.TabLayout tabLayout
        , android.support.v7.widget.Toolbar toolBar
        , android.support.v4.view.ViewPager viewPager
        ) {
        // Java requires the ViewDataBinding constructor to run first, so the fields are assigned
        // after it.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.progressContainer = progressContainer;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }
}
