/*
 * Abstract data-binding base for a clean screen built from a coordinator layout, a collapsing app
 * bar, a toolbar and left and right linear containers. It stores those views as public final
 * fields and holds a WeixinOrQqCleanActivity for subclasses.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.dorratia.cn3.ui.activity.WeixinOrQqCleanActivity;

public abstract class WeixinCleanBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolBar;
    protected WeixinOrQqCleanActivity activity;

    /**
     * The parameter names differ from the fields: llt_left_container becomes leftContainer,
     * llt_right_container becomes rightContainer and topBar becomes toolBar.
     */
    protected WeixinCleanBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, LinearLayout llt_left_container
        , LinearLayout llt_right_container, CoordinatorLayout coordinatorLayout
        , NestedScrollView sv_cache, Toolbar topBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.leftContainer = llt_left_container;
        this.rightContainer = llt_right_container;
        this.coordinatorLayout = coordinatorLayout;
        this.toolBar = topBar;
    }

}
