package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.ui.home.HomeFragment;
import com.torrebex.clean3v2.widget.ArcView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base binding for the home screen; six of the fields are bindings of the same included item
 * layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final IncludeHomeMainItemBinding center;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final IncludeHomeMainItemBinding left00;

  @NonNull
  public final IncludeHomeMainItemBinding left01;

  @NonNull
  public final IncludeHomeMainItemBinding left10;

  @NonNull
  public final ImageView listLog;

  @NonNull
  public final FrameLayout list;

  @NonNull
  public final IncludeHomeMainItemBinding right00;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView v00;

  @NonNull
  public final IncludeHomeMainItemBinding website;

  /**
   * The six flags are boxed and may be null; what null means is left to the implementation.
   */
  @Bindable
  public HomeFragment fragment;

  @Bindable
  public Boolean firstFlag;

  @Bindable
  public Boolean secondFlag;

  @Bindable
  public Boolean thirdFlag;

  @Bindable
  public Boolean fourthFlag;

  @Bindable
  public Boolean fifthFlag;

  @Bindable
  public Boolean sixthFlag;

  /**
   * Subclasses pass the views and include bindings in this exact order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ArcView arcView, IncludeHomeMainItemBinding center,
      CollapsingToolbarLayout collapse, IncludeHomeMainItemBinding left00,
      IncludeHomeMainItemBinding left01, IncludeHomeMainItemBinding left10, ImageView listLog,
      FrameLayout list, IncludeHomeMainItemBinding right00, Toolbar titleBar, TextView v00,
      IncludeHomeMainItemBinding website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arcView = arcView;
    this.center = center;
    this.collapse = collapse;
    this.left00 = left00;
    this.left01 = left01;
    this.left10 = left10;
    this.listLog = listLog;
    this.list = list;
    this.right00 = right00;
    this.titleBar = titleBar;
    this.v00 = v00;
    this.website = website;
  }

  /**
   * Setters store the value and are expected to schedule a rebind.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  public abstract void setFirstFlag(@Nullable Boolean firstFlag);

  public abstract void setSecondFlag(@Nullable Boolean secondFlag);

  public abstract void setThirdFlag(@Nullable Boolean thirdFlag);

  public abstract void setFourthFlag(@Nullable Boolean fourthFlag);

  /**
   * No setter for sixthFlag is declared here, so it can be set only as a field or through
   * setVariable.
   */
  public abstract void setFifthFlag(@Nullable Boolean fifthFlag);
}
