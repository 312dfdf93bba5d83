/*
 * Base type for a video file row holding the check mark, name, size and thumbnail views plus the
 * bound CustomCleanFileExt. RecyclerVideoInfoBindingImpl implements setFileExt and fills only the
 * name view from the file.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.CustomCleanFileExt;

public abstract class RecyclerVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView thumb;

  /**
   * Written only by setFileExt in the implementation. getFileExt returns it as is, which may be
   * null.
   */
  @Bindable
  protected CustomCleanFileExt mFileExt;

  public RecyclerVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMark, TextView name, TextView size, ImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.name = name;
    this.size = size;
    this.thumb = thumb;
  }

  public abstract void setFileExt(@Nullable CustomCleanFileExt fileExt);

    @Nullable
    public CustomCleanFileExt getFileExt() {
        return mFileExt;
    }
}
