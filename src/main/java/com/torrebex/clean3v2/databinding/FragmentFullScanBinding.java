/*
 * Holds the views and bindable values for the full scan screen: the collapsing app bar, clean
 * button, cache size and scanning-file text views, wave view, result frame and toolbar, plus three
 * bindable values. The setters are abstract, so a subclass records a dirty bit and schedules a
 * rebind. The getters return the stored field, which is null until set.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.fullscan.FullScanFragment;
import com.torrebex.clean3v2.widget.WaveView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentFullScanBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final TextView cleanCacheSize;

  @NonNull
  public final FrameLayout cleanResult;

  @NonNull
  public final TextView cleanScanningFile;

  @NonNull
  public final WaveView cleanWave;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Applied to the list together with the adapter whenever either one changes.
   */
  @Bindable
  protected ChooseListener chooseListener;

  @Bindable
  protected RecyclerView.Adapter adapter;

  /**
   * The clean button's click calls into this fragment, and does so only while it is non-null.
   */
  @Bindable
  protected FullScanFragment fragment;

  /**
   * _localFieldCount is the number of observed local fields; the full scan subclass passes 0
   * because it has no included bindings.
   */
  public FragmentFullScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView cleanButton, TextView cleanCacheSize, FrameLayout cleanResult,
      TextView cleanScanningFile, WaveView cleanWave, CollapsingToolbarLayout collapse,
      Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cleanButton = cleanButton;
    this.cleanCacheSize = cleanCacheSize;
    this.cleanResult = cleanResult;
    this.cleanScanningFile = cleanScanningFile;
    this.cleanWave = cleanWave;
    this.collapse = collapse;
    this.titleBar = titleBar;
  }

  public abstract void setChooseListener(@Nullable ChooseListener chooseListener);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setFragment(@Nullable FullScanFragment fragment);

    @Nullable
    public ChooseListener getChooseListener() {
        return chooseListener;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Nullable
    public FullScanFragment getFragment() {
        return fragment;
    }
}
