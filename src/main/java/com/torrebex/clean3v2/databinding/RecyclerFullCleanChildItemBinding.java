/*
 * Base binding for a full-scan child row: it holds the checked icon, the thumbnail and the
 * bindable FullScanFile. The subclass implements setFullScanFile to store the file and schedule a
 * rebind, and the getter returns whatever was last stored, possibly null.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.FullScanFile;

public abstract class RecyclerFullCleanChildItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView checkedIcon;
  @NonNull
  public final ImageView fileThumb;
  @Bindable
  protected FullScanFile mFullScanFile;
  
  public RecyclerFullCleanChildItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2)
  {
    super(paramObject, paramView, paramInt);
    this.checkedIcon = paramImageView1;
    this.fileThumb = paramImageView2;
  }
  
  public abstract void setFullScanFile(@Nullable FullScanFile paramFullScanFile);

    @Nullable
    public FullScanFile getFullScanFile() {
        return mFullScanFile;
    }
}
