/*
 * Holds the views and bindable values for the home screen: the app bar, arc background, header
 * image, score text, toolbar, a frame named nativeContainer and six home item include bindings. It
 * also declares a bindable fragment and visibility flags. The getters return the stored fields,
 * and the abstract setters are left for a subclass to implement. The flags are boxed Booleans, so
 * before any setter runs a getter returns null, which is distinct from false.
 */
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

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcView arvBackground;

  /**
   * Six fields share the IncludeHomeMainItemBinding type, one per home entry: clean, antivirus,
   * memory, cache, battery and storage.
   */
  @NonNull
  public final IncludeHomeMainItemBinding cleanItem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IncludeHomeMainItemBinding antivirusItem;

  @NonNull
  public final IncludeHomeMainItemBinding memoryItem;

  @NonNull
  public final IncludeHomeMainItemBinding cacheItem;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final IncludeHomeMainItemBinding batteryItem;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final IncludeHomeMainItemBinding storageItem;

  @Bindable
  protected HomeFragment fragment;

  /**
   * Boxed, so the value can be null as well as true or false. Code reading it must handle null
   * before unboxing.
   */
  @Bindable
  protected Boolean cleanVisible;

  @Bindable
  protected Boolean cacheVisible;

  @Bindable
  protected Boolean memoryVisible;

  @Bindable
  protected Boolean batteryVisible;

  @Bindable
  protected Boolean antivirusVisible;

  @Bindable
  protected Boolean storageVisible;

  /**
   * The thirteen view arguments are stored by position. The six include arguments have the same
   * type, so passing memoryItem where cacheItem is expected still compiles but wires the wrong
   * row.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ArcView arvBackground, IncludeHomeMainItemBinding cleanItem,
      CollapsingToolbarLayout collapsingToolbar, IncludeHomeMainItemBinding antivirusItem,
      IncludeHomeMainItemBinding memoryItem, IncludeHomeMainItemBinding cacheItem, ImageView headerImage,
      FrameLayout nativeContainer, IncludeHomeMainItemBinding batteryItem, Toolbar titleBar, TextView scoreText,
      IncludeHomeMainItemBinding storageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arvBackground = arvBackground;
    this.cleanItem = cleanItem;
    this.collapsingToolbar = collapsingToolbar;
    this.antivirusItem = antivirusItem;
    this.memoryItem = memoryItem;
    this.cacheItem = cacheItem;
    this.headerImage = headerImage;
    this.nativeContainer = nativeContainer;
    this.batteryItem = batteryItem;
    this.titleBar = titleBar;
    this.scoreText = scoreText;
    this.storageItem = storageItem;
  }

  @Nullable
  public HomeFragment getFragment() {
    return fragment;
  }

  /**
   * Implemented by the concrete binding. Callers go through this setter instead of writing the
   * protected field, since only the setter implementation can react to the change.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public Boolean getCleanVisible() {
    return cleanVisible;
  }

  public abstract void setCleanVisible(@Nullable Boolean cleanVisible);

  @Nullable
  public Boolean getCacheVisible() {
    return cacheVisible;
  }

  public abstract void setCacheVisible(@Nullable Boolean cacheVisible);

  @Nullable
  public Boolean getBatteryVisible() {
    return batteryVisible;
  }

  public abstract void setBatteryVisible(@Nullable Boolean batteryVisible);

  @Nullable
  public Boolean getAntivirusVisible() {
    return antivirusVisible;
  }

  public abstract void setAntivirusVisible(@Nullable Boolean antivirusVisible);

  @Nullable
  public Boolean getStorageVisible() {
    return storageVisible;
  }

  public abstract void setStorageVisible(@Nullable Boolean storageVisible);
}
