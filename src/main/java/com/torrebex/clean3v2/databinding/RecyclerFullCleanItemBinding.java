/*
 * Base binding for a full-clean group row, holding its checked icon, expand-state icon and group
 * description text. It declares no bindable variable, and the implementation binds no data into
 * these views.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFullCleanItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView checkedIcon;
  @NonNull
  public final ImageView expandedState;
  @NonNull
  public final TextView groupDesc;
  
  public RecyclerFullCleanItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.checkedIcon = paramImageView1;
    this.expandedState = paramImageView2;
    this.groupDesc = paramTextView;
  }
}
