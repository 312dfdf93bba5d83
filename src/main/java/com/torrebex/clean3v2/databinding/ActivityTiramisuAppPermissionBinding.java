/*
 * Abstract data-binding class holding typed references to an app bar, toolbar, tab layout, view
 * pager and progress bar. The implementation supplies each of them from its mapped view array.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTiramisuAppPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager appListPage;

    @NonNull
    public final TabLayout appListTabs;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar titleBar;

    /**
     * Parameter order is pager, tabs, app bar, progress, toolbar. This differs from the slot order
     * the implementation draws them from: 4, 3, 1, 5, 2.
     */
    public ActivityTiramisuAppPermissionBinding(Object obj, View view, int localFieldCount, ViewPager viewPager, TabLayout tabLayout, AppBarLayout appBarLayout, ProgressBar progressBar, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.appListPage = viewPager;
        this.appListTabs = tabLayout;
        this.appbar = appBarLayout;
        this.progress = progressBar;
        this.titleBar = toolbar;
    }
}
