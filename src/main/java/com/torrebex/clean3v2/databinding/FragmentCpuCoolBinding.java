/*
 * Holds typed references to the views of the CPU cooling screen: an app container, app bar,
 * cooling image and toolbar, with no bindable variables. The constructor stores each view
 * unchanged, so the subclass must pass them in the declared order.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCpuCoolBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout appContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView coolImage;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCpuCoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appContainer, AppBarLayout appBar, ImageView coolImage, Toolbar toolbar) {
    // _localFieldCount goes to the base binding; the subclass passes 0 because nothing here is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appContainer = appContainer;
    this.appBar = appBar;
    this.coolImage = coolImage;
    this.toolbar = toolbar;
  }
}
