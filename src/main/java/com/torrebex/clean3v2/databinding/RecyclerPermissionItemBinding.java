/*
 * Base binding for a permission row, holding the title and description text views and the bindable
 * PermissionItem. The subclass implements setPermissionItem, and the getter returns the last
 * stored item.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.PermissionItem;

public abstract class RecyclerPermissionItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView descriptionText;
  @Bindable
  protected PermissionItem mPermissionItem;
  @NonNull
  public final TextView titleText;
  
  /**
   * The first TextView argument is the description and the second is the title, the reverse of the
   * field order.
   */
  public RecyclerPermissionItemBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.descriptionText = paramTextView1;
    this.titleText = paramTextView2;
  }
  
  public abstract void setPermissionItem(@Nullable PermissionItem paramPermissionItem);

    @Nullable
    public PermissionItem getPermissionItem() {
        return mPermissionItem;
    }
}
