/*
 * Holds the views and bindable values for the file manager screen: final references to the
 * toolbar, app bar, list, hint and subtitle text, progress bar, icon and two nested include
 * bindings, plus five bindable values. A subclass stores each value and schedules a rebind through
 * the abstract setters. The getters return whatever was last set, or null before any set.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.filemanager.FileManagerFragment;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentFileManagerBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeFileManageBottomBinding bottomBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final IncludeFileManageMoreActionsBinding moreActions;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The rebind in the subclass shows the hint view only when this text is non-empty, so null and
   * "" both hide it.
   */
  @Bindable
  protected String hintText;

  @Bindable
  protected FileManagerFragment fragment;

  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected ChooseListener chooseListener;

  @Bindable
  protected String subtitleText;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks (the
   * subclass passes 2, one per include). The view arguments arrive already looked up from the
   * inflated layout.
   */
  public FragmentFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IncludeFileManageBottomBinding bottomBar, ImageView icon,
      RecyclerView listView, TextView text, ProgressBar progress,
      IncludeFileManageMoreActionsBinding moreActions, TextView subtitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.icon = icon;
    this.listView = listView;
    this.text = text;
    this.progress = progress;
    this.moreActions = moreActions;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  /**
   * Callers should use these setters rather than writing the protected fields: only the setters
   * mark the value dirty and request a rebind, so a direct field write never reaches the views.
   */
  public abstract void setHintText(@Nullable String hintText);

  public abstract void setFragment(@Nullable FileManagerFragment fragment);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setChooseListener(@Nullable ChooseListener chooseListener);

  public abstract void setSubtitleText(@Nullable String subtitleText);

    @Nullable
    public String getHintText() {
        return hintText;
    }

    @Nullable
    public FileManagerFragment getFragment() {
        return fragment;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Nullable
    public ChooseListener getChooseListener() {
        return chooseListener;
    }

    @Nullable
    public String getSubtitleText() {
        return subtitleText;
    }
}
