/*
 * Declares the base binding for the document management screen: final references to the app bar,
 * info text, tab layout, view pager, result container and toolbar, and one bindable fragment. The
 * implementation routes clicks on the info text to the fragment's deleteFiles, reading mFragment
 * at click time. setFragment must store the field and request a rebind.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrebex.clean3v2.ui.documentmanage.DocumentsManageFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDocumentManageBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setFragment runs; while it is null, clicks on the info text do nothing.
   */
  @Bindable
  protected DocumentsManageFragment mFragment;

  public FragmentDocumentManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView infoText, ViewPager pager,
      TabLayout tabLayout, FrameLayout resultContainer, Toolbar toolbar) {
    // The views are stored in parameter order, which the subclass must match from its bindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.infoText = infoText;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable DocumentsManageFragment fragment);

    @Nullable
    public DocumentsManageFragment getFragment() {
        return mFragment;
    }
}
