/*
 * Holds a scan list item's title text view. The subclass resolves it and the constructor stores it
 * in a public final field.
 */
package com.dorratia.cn3.databinding;

import android.view.View;

public abstract class ScanItemBinding extends android.databinding.ViewDataBinding {
  public final android.widget.TextView title;


  protected ScanItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

}
