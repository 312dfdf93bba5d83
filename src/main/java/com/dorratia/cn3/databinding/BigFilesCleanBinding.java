package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.cn3.ui.activity.BigFilesCleanActivity;
import com.dorratia.cn3.widget.CleanProgressView;

/**
 * Binding base of the big-files screen (activity_big_files_clean): the views BigFilesCleanActivity
 * reads, in the argument order ActivityBigFilesCleanBindingImpl passes them.
 */
public abstract class BigFilesCleanBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomClean;
    public final TextView cleanButton;
    public final CleanProgressView progressView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout resultContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    protected BigFilesCleanActivity mActivity;

    protected BigFilesCleanBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, RecyclerView recyclerView, LinearLayout bottomClean, TextView cleanButton
            , CleanProgressView progressView, CollapsingToolbarLayout collapsingToolbar, LinearLayout resultContainer
            , CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.bottomClean = bottomClean;
        this.cleanButton = cleanButton;
        this.progressView = progressView;
        this.collapsingToolbar = collapsingToolbar;
        this.resultContainer = resultContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
