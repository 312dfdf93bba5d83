/*
 * Abstract base that keeps the check view and the image view of an image cell as final fields.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerWxQqDeepImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedView;

  @NonNull
  public final ImageView imageContentView;

  /**
   * Stores the two views exactly as passed, after handing the rest to ViewDataBinding.
   */
  public RecyclerWxQqDeepImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedView, ImageView imageContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
    this.imageContentView = imageContentView;
  }
}
