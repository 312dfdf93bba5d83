/*
 * Base type for a deep file row holding references to its file icon, check icon, name and size
 * views. It declares no bindable variable, so none of these views is set through binding
 * expressions.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerWxQqDeepFileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  public RecyclerWxQqDeepFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fileIcon, ImageView checkIcon, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIcon = fileIcon;
    this.checkIcon = checkIcon;
    this.name = name;
    this.size = size;
  }
}
