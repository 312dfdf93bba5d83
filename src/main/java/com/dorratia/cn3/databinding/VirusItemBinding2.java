/*
 * Holds a virus list item's icon, uninstall image and app name text. The constructor stores each
 * in a public final field.
 */
package com.dorratia.cn3.databinding;

import android.view.View;

import com.dorratia.cn3.entity.VirusEntity;

public abstract class VirusItemBinding2 extends android.databinding.ViewDataBinding {
  public final android.widget.ImageView appIcon;
  public final android.widget.ImageView uninstall;
  public final android.widget.TextView appName;


    /**
     * The subclass setter writes this entity; its app name is copied into appName on the next
     * pass.
     */
    protected VirusEntity virusEntity;

  protected VirusItemBinding2(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView appIcon
    , android.widget.ImageView uninstall
    , android.widget.TextView appName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.uninstall = uninstall;
    this.appName = appName;
  }

}
