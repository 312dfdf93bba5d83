/*
 * Holds the tab strip, pager and top toolbar of the app management screen. The subclass resolves
 * these views and passes them to the constructor, which stores each in a public final field.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class AppManageBinding extends android.databinding.ViewDataBinding {
  public final TabLayout appManageTab;
  public final ViewPager appManageVp;
  public final Toolbar topBar;


  protected AppManageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TabLayout appManageTab
    , ViewPager appManageVp
    , Toolbar topBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appManageTab = appManageTab;
    this.appManageVp = appManageVp;
    this.topBar = topBar;
  }

}
