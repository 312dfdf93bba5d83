/*
 * Exposes selected home screen views as public final fields and holds the HomeFragment that a
 * subclass uses for click handling. A subclass passes every view it found in the layout to this
 * constructor, which keeps only ten of them in fields. mFragment stays null until the subclass's
 * setFragment assigns it.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.cn3.ui.fragment.HomeFragment;
import com.dorratia.cn3.widget.ArcView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ArcView arcView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView iconImage;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView titleText;

  public final ImageView logoImage;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  protected HomeFragment mFragment;

  /**
   * Parameters arrive in the order the subclass casts its slots. Any reordering here needs the
   * same change in the subclass's super call, or views land in the wrong parameters or fail their
   * casts.
   */
  protected FragmentHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ArcView arcView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout fltBanner, TextView homeBigFileCleanContentTv, ImageView homeBigFileCleanIv,
      TextView homeBigFileCleanTitleTv, TextView homeDocumentManagerContentTv,
      ImageView homeDocumentManagerIv, TextView homeDocumentManagerTitleTv,
      ImageView homeHorizontalItemIv1, ImageView homeHorizontalItemIv2,
      LinearLayout homeHorizontalItemLl1, LinearLayout homeHorizontalItemLl1_copy,
      TextView homeHorizontalItemTv1, TextView homeHorizontalItemTv2,
      TextView homeOneTapContentTv, ImageView homeOneTapIv, TextView homeOneTapTitleTv,
      TextView homePhoneCoolContentTv, ImageView homePhoneCoolIv, TextView homePhoneCoolTitleTv,
      TextView homeQqCleanContentTv, ImageView homeQqCleanIv, TextView homeQqCleanTitleTv,
      TextView homeVideoCleanContentTv, ImageView homeVideoCleanIv, TextView homeVideoCleanTitleTv,
      TextView homeWechatCleanContentTv, ImageView homeWechatCleanIv,
      TextView homeWechatCleanTitleTv, TextView icNotificationCleanContentTv,
      ImageView icNotificationCleanIv, TextView icNotificationCleanTitleTv, ImageView ivLeftHint,
      ImageView logoImage, NestedScrollView scrollView, Toolbar toolbar, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    // The horizontal-item fields take renamed parameters. iconImage gets homeHorizontalItemIv1,
    // leftLayout gets homeHorizontalItemLl1, rightLayout gets homeHorizontalItemLl1_copy and
    // titleText gets homeHorizontalItemTv1. The second item's image and text views are not stored.
    this.iconImage = homeHorizontalItemIv1;
    this.leftLayout = homeHorizontalItemLl1;
    this.rightLayout = homeHorizontalItemLl1_copy;
    this.titleText = homeHorizontalItemTv1;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }
}
