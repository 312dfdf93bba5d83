/*
 * Base type for a video group header row that exposes its check mark, description and image views.
 * It declares no bindable variable, so there is no setter and the implementation's executeBindings
 * writes nothing.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerVideoGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final ImageView groupImage;

  public RecyclerVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMark, TextView groupDesc, ImageView groupImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.groupDesc = groupDesc;
    this.groupImage = groupImage;
  }
}
