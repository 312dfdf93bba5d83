/*
 * Shows a PermissionItem's title and description. setPermissionItem sets bit 1 and invalidateAll
 * sets bit 2, and executeBindings writes both texts when either bit is set. viewIndexes is null,
 * so mapBindings gets no id-to-slot map, and all three slots (0 to 2) are cast in the constructor.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.clean3v2.entity.PermissionItem;

public class RecyclerPermissionItemBindingImpl
  extends RecyclerPermissionItemBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = null;
  public long dirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  public RecyclerPermissionItemBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includedLayouts, viewIndexes));
  }
  
  public RecyclerPermissionItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 becomes the description and slot 1 the title, matching the base constructor's
    // argument order.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setPermissionItem(@Nullable PermissionItem paramPermissionItem)
  {
    this.mPermissionItem = paramPermissionItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // 32 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PermissionItem localPermissionItem = this.mPermissionItem;
    String str1 = null;
    String str2 = null;
    // With a null item both strings stay null, so each pass under mask 3 clears both texts.
    if (((l & 0x3) != 0L) && (localPermissionItem != null))
    {
      str1 = localPermissionItem.getPermissionDescription();
      str2 = localPermissionItem.getPermissionTitle();
    }
    if ((l & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(this.descriptionText, str1);
      TextViewBindingAdapter.setText(this.titleText, str2);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is reserved for full invalidation, so the first pass after construction writes both
      // texts.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool;
    // Only id 32 is accepted; other ids return false.
    if (32 == paramInt)
    {
      setPermissionItem((PermissionItem)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
