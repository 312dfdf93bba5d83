/*
 * Holds the scan screen's views for callers: two frame layouts, an AntiView, two text views, a
 * progress bar, the top toolbar and a recycler view. The subclass resolves them and the
 * constructor stores each exposed view in a public final field.
 */
package com.dorratia.cn3.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorratia.cn3.widget.AntiView;

public abstract class ScanLayoutBinding extends android.databinding.ViewDataBinding {
  public final android.widget.FrameLayout antiFrame;
  public final AntiView antiView;
  public final android.widget.TextView cancelScan;
  public final android.widget.FrameLayout safetyContainer;
  public final android.widget.TextView scanHint;
  public final android.widget.ProgressBar scanProgress;
  public final Toolbar topBar;
  public final RecyclerView virusList;


  /**
   * Parameters are in alphabetical order of view name, from antiFrame to virusList. The subclass's
   * argument list must match this order slot by slot.
   */
  protected ScanLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout antiFrame
    , AntiView antiView
    , android.support.design.widget.AppBarLayout appBar
    , android.widget.TextView cancelScan
    , android.widget.FrameLayout safetyContainer
    , android.widget.TextView scanHint
    , android.widget.ProgressBar scanProgress
    , Toolbar topBar
    , RecyclerView virusList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antiFrame = antiFrame;
    this.antiView = antiView;
    this.cancelScan = cancelScan;
    this.safetyContainer = safetyContainer;
    this.scanHint = scanHint;
    this.scanProgress = scanProgress;
    this.topBar = topBar;
    this.virusList = virusList;
  }

}
