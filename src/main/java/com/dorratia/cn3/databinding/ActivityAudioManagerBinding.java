/*
 * Declares the audio manager screen's views that callers may use directly, plus the
 * AudioManagerActivity variable that a subclass binds to them. A subclass looks up the views and
 * passes them to this constructor, which stores them once in final fields. mActivity stays null
 * until the subclass's setActivity fills it.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorratia.cn3.ui.activity.AudioManagerActivity;

public abstract class ActivityAudioManagerBinding extends ViewDataBinding {
  public final RecyclerView bigFileList;

  public final CheckBox selectAllCheckBox;

  public final LinearLayout bottomLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  protected AudioManagerActivity mActivity;

  /**
   * The app bar argument is accepted but is not kept in any field, so no public reference to it
   * exists here.
   */
  protected ActivityAudioManagerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView bigFileList, CheckBox selectAllCheckBox,
      LinearLayout bottomLayout, CoordinatorLayout coordinatorLayout, ProgressBar progressBar,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigFileList = bigFileList;
    this.selectAllCheckBox = selectAllCheckBox;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
