/*
 * Declares the battery saver screen's binding type: view references that the subclass casts out of
 * its bindings array and passes to the constructor, plus the activity variable that the subclass
 * stores and uses to wire the clean button. Instances come from ActivityBatterySaverBindingImpl,
 * which fills these fields once in its constructor.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.cn3.ui.activity.BatterySaverActivity;
import com.dorratia.cn3.widget.BatteryView;

public abstract class ActivityBatterySaverBinding extends ViewDataBinding {

    /**
     * Set by setActivity in the subclass and null until then; a null value leaves the clean button
     * with no click listener after the next bind.
     */
    protected BatterySaverActivity mActivity;

    public final AppBarLayout appBar;

    public final BatteryView batteryView;

    public final TextView cleanButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout processContainer;

    public final LinearLayout progressContainer;

    public final LinearLayout resultContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView saveCountView;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * The view fields are final, so they are assigned only here and point at the same views for
     * the binding's whole life; _localFieldCount goes to ViewDataBinding as the number of observed
     * local fields, which the subclass passes as 0.
     */
    protected ActivityBatterySaverBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar
        , BatteryView batteryView, TextView cleanButton, CollapsingToolbarLayout collapsingToolbar
        , ContentLoadingProgressBar cpbProgress, LinearLayout processContainer, LinearLayout progressContainer
        , LinearLayout resultContainer, CoordinatorLayout coordinatorLayout, TextView saveCountView
        , NestedScrollView scrollView, Toolbar toolbar, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.batteryView = batteryView;
        this.cleanButton = cleanButton;
        this.collapsingToolbar = collapsingToolbar;
        this.processContainer = processContainer;
        this.progressContainer = progressContainer;
        this.resultContainer = resultContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.saveCountView = saveCountView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

}
