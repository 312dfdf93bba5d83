/*
 * Abstract data-binding base for a tab layout paired with a view pager, exposing both as public
 * final fields; the tabs parameter is stored as tabLayout.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabPagerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabs, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabs;
        this.viewPager = viewPager;
    }

}
