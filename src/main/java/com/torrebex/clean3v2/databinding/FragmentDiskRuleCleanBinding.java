/*
 * Declares the base binding for the rule-based disk clean screen. It holds final references to the
 * list, result text, progress view, result container, placeholder image, app bar and toolbar, plus
 * three bindable variables: the fragment, a ChooseListener named cleanModel and a RecyclerView
 * adapter. The implementation passes the adapter and listener to bindRecycler for the list, and
 * uses the fragment for clicks on the result text. Each abstract setter must store its field and
 * request a rebind; each getter only returns the stored value.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.diskclean.DiskRuleCleanFragment;
import com.torrebex.clean3v2.widget.CleanProgressView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDiskRuleCleanBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final CleanProgressView progressView;

  @NonNull
  public final FrameLayout cleanResult;

  @NonNull
  public final ImageView emptyPlaceholder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The implementation reads this on each click of the result text; while it is null, the click
   * does nothing.
   */
  @Bindable
  protected DiskRuleCleanFragment mFragment;

  /**
   * Passed together with the adapter into the list binding, so changing either one re-runs it.
   */
  @Bindable
  protected ChooseListener mCleanModel;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  public FragmentDiskRuleCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView recyclerView, TextView resultText,
      CleanProgressView progressView, FrameLayout cleanResult, ImageView emptyPlaceholder,
      Toolbar toolbar) {
    // The views are stored exactly in parameter order, which the subclass matches from its
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.progressView = progressView;
    this.cleanResult = cleanResult;
    this.emptyPlaceholder = emptyPlaceholder;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable DiskRuleCleanFragment fragment);

  public abstract void setCleanModel(@Nullable ChooseListener cleanModel);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public DiskRuleCleanFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public ChooseListener getCleanModel() {
        return mCleanModel;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
