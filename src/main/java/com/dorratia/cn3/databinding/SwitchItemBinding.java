/*
 * Holds a list item's icon and switch button for callers. The subclass resolves the item's views
 * and passes four of them in. After the base class has been set up, the constructor keeps the icon
 * and the switch in public final fields.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SwitchItemBinding extends android.databinding.ViewDataBinding {
  public final ImageView icon;
  public final SwitchButton switchButton;


  protected SwitchItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TextView textView
    , ImageView imageView
    , ImageView icon
    , SwitchButton switchButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.switchButton = switchButton;
  }

}
