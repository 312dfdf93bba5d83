/*
 * Exposes the coordinator layout and toolbar of the clean result screen as final fields set once
 * in the constructor. The app bar, content layout and scroll view arguments are passed in but not
 * stored, so callers can reach only these two views through the binding.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ActivityCleanResultBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    protected ActivityCleanResultBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar
        , LinearLayout lltContent, CoordinatorLayout coordinatorLayout, NestedScrollView cacheView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

}
