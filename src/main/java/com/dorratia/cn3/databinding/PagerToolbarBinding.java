/*
 * Abstract data-binding base for screens with an app bar, toolbar, tab layout and view pager. It
 * keeps the pager, tabs and toolbar as public final fields, storing the tabs parameter as
 * tabLayout and topBar as toolbar.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class PagerToolbarBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    protected PagerToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, ViewPager viewPager, TabLayout tabs, Toolbar topBar) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabs;
        this.toolbar = topBar;
    }


}
