/*
 * Declares the base binding for the battery management screen. It keeps final references to the
 * app bar, collapsing toolbar, toolbar, battery view, manage button, progress bar and scrolling
 * content, plus one bindable fragment reference. A subclass supplies the views through the
 * constructor and implements setFragment, which must store into mFragment so that getFragment
 * returns it.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.ui.batterymanager.BatteryManageFragment;
import com.torrebex.clean3v2.widget.BatteryView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentBatteryManageBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final Button manageButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The implementation reads this on every click of the manage button and calls cleanApps on it.
   * It stays null until setFragment runs, and while it is null those clicks do nothing.
   */
  @Bindable
  protected BatteryManageFragment mFragment;

  public FragmentBatteryManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentContainer, BatteryView batteryView,
      Button manageButton, CollapsingToolbarLayout collapsingToolbar, ProgressBar progressBar,
      NestedScrollView scrollView, Toolbar toolbar) {
    // Each view after _localFieldCount is stored exactly as passed. The implementation passes
    // entries of its mapped bindings array, so each argument's position must match the parameter
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.batteryView = batteryView;
    this.manageButton = manageButton;
    this.collapsingToolbar = collapsingToolbar;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must assign mFragment and request a rebind; the getter below only returns the
   * field.
   */
  public abstract void setFragment(@Nullable BatteryManageFragment fragment);

    @Nullable
    public BatteryManageFragment getFragment() {
        return mFragment;
    }
}
