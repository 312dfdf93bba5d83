package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorratia.cn3.widget.CoolerView;

/**
 * The type CpuCoolerActivity is written on (activity_cpu_cooler): the views under the names the activity
 * reads. CpuCoolerActivityBindingBase (the base of the mapper's CpuCoolerActivityBinding) extends it.
 */
public abstract class ActivityCpuCoolerBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoolerView animationView;
    public final ImageView refreshIcon;
    public final LinearLayout resultContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout cleanView;
    public final RelativeLayout iconContainer;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected ActivityCpuCoolerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
                                       CoolerView animationView, ImageView refreshIcon, LinearLayout resultContainer,
                                       CoordinatorLayout coordinatorLayout, RelativeLayout cleanView,
                                       RelativeLayout iconContainer, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.animationView = animationView;
        this.refreshIcon = refreshIcon;
        this.resultContainer = resultContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.cleanView = cleanView;
        this.iconContainer = iconContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
