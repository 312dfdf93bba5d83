/*
 * Abstract data-binding base for the junk files screen: a coordinator layout with a collapsing app
 * bar, a clean button, a progress view, a scroll view and two linear containers. It stores these
 * views as public final fields and holds the JunkFilesActivity that the subclass sets and reads
 * when wiring the clean button.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratia.cn3.ui.activity.JunkFilesActivity;
import com.dorratia.cn3.widget.CleanProgressView;

public abstract class JunkFilesBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView cleanButton;
    public final CleanProgressView cleanProgressView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout resultContainer;
    public final LinearLayout typeContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolBar;
    /**
     * Set by the subclass's setActivity and read in its executeBindings to build the clean
     * button's click listener.
     */
    protected JunkFilesActivity activity;

    /**
     * The parameter names differ from the fields: clean becomes cleanButton, cleanProgress becomes
     * cleanProgressView, the two llt_ containers become resultContainer and typeContainer,
     * sv_cache becomes scrollView and topBar becomes toolBar.
     */
    protected JunkFilesBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, TextView clean, CleanProgressView cleanProgress
        , CollapsingToolbarLayout collapsingToolbar, LinearLayout llt_resul_container, LinearLayout llt_type_container
        , CoordinatorLayout coordinatorLayout, RelativeLayout rlt_clean_view, NestedScrollView sv_cache
        , Toolbar topBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cleanButton = clean;
        this.cleanProgressView = cleanProgress;
        this.collapsingToolbar = collapsingToolbar;
        this.resultContainer = llt_resul_container;
        this.typeContainer = llt_type_container;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = sv_cache;
        this.toolBar = topBar;
    }

}
