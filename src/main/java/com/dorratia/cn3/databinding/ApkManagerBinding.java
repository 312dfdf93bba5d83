/*
 * Holds the APK manager screen's views for callers. A subclass resolves each view and passes it to
 * the constructor, which stores it in a public final field so callers reach the views without
 * lookups. The protected activity field is written by the subclass setter and read when the
 * subclass rebinds.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorratia.cn3.ui.activity.ApkManagerActivity;

public abstract class ApkManagerBinding extends android.databinding.ViewDataBinding {
  public final AppBarLayout appBar;
  public final RecyclerView bigFileList;
  public final CheckBox cbAll;
  public final LinearLayout bottomLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final ProgressBar progressBar;
  public final Toolbar toolBar;


    /**
     * The subclass writes this in setActivity and reads it in each rebinding pass to attach the
     * clean click handler. While it is null, no handler is attached.
     */
    protected ApkManagerActivity activity;

  protected ApkManagerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , AppBarLayout appBar
    , RecyclerView bigFileList
    , CheckBox cbAll
    , LinearLayout bottomLayout
    , CoordinatorLayout coordinatorLayout
    , ProgressBar progressBar
    , Toolbar toolBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bigFileList = bigFileList;
    this.cbAll = cbAll;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
  }

}
