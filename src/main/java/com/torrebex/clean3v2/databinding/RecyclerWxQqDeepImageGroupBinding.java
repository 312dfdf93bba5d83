/*
 * Abstract base that holds the check, expand-state and description views of a group row; the
 * constructor sets them once and they are never reassigned.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerWxQqDeepImageGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedView;

  @NonNull
  public final ImageView expandedStateView;

  @NonNull
  public final TextView groupDescView;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the three
   * views are stored as given.
   */
  public RecyclerWxQqDeepImageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedView, ImageView expandedStateView, TextView groupDescView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
    this.expandedStateView = expandedStateView;
    this.groupDescView = groupDescView;
  }
}
