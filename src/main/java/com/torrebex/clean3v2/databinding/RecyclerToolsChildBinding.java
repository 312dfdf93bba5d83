/*
 * Base binding for a tools-list child row, holding its icon, title text, divider view and the
 * bindable ToolsChildItem. The subclass implements setToolsChildItem, and the getter returns the
 * last stored item.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.ToolsChildItem;

public abstract class RecyclerToolsChildBinding
  extends ViewDataBinding
{
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView toolIcon;
  @Bindable
  protected ToolsChildItem mToolsChildItem;
  @NonNull
  public final TextView titleText;
  
  /**
   * The divider is typed as a plain View, so any view kind at that slot fits.
   */
  public RecyclerToolsChildBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView, View paramView1)
  {
    super(paramObject, paramView, paramInt);
    this.toolIcon = paramImageView;
    this.titleText = paramTextView;
    this.divider = paramView1;
  }
  
  public abstract void setToolsChildItem(@Nullable ToolsChildItem paramToolsChildItem);

    @Nullable
    public ToolsChildItem getToolsChildItem() {
        return mToolsChildItem;
    }
}
