/*
 * Holds references to the notification cleaner screen's progress view and toolbar for callers. The
 * subclass resolves the views from the layout and passes them in. After the base class is set up,
 * the constructor stores these two in public final fields.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.dorratia.cn3.widget.CleanProgressView;

public abstract class NotificationCleanerBinding extends android.databinding.ViewDataBinding {
  public final CleanProgressView cleanProgressView;
  public final Toolbar toolBar;


  protected NotificationCleanerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBar
    , CleanProgressView cleanProgressView
    , FrameLayout resultContainer
    , Toolbar toolBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanProgressView = cleanProgressView;
    this.toolBar = toolBar;
  }

}
