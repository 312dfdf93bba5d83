package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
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

/** Base of CpuCoolerActivityBinding; the fields live in ActivityCpuCoolerBinding. */
public abstract class CpuCoolerActivityBindingBase extends ActivityCpuCoolerBinding {
    protected CpuCoolerActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                           CoolerView cooler, ImageView winnower, LinearLayout resultContainer,
                                           CoordinatorLayout coordinatorLayout, RelativeLayout cleanView,
                                           RelativeLayout container, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount, appBar, collapsingToolbar, cooler, winnower,
                resultContainer, coordinatorLayout, cleanView, container, scrollView, toolbar);
    }
}
