/*
 * Maps the group row's four views: root, expand icon, description and checked icon. With no
 * bindable variable, executeBindings only clears dirtyFlags. invalidateAll sets bit 1 and requests
 * a rebind, which results in nothing but that clearing. setVariable accepts any id without storing
 * anything.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrebex.antivirus.supercleaner.R;

public class RecyclerFullCleanItemBindingImpl
  extends RecyclerFullCleanItemBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  public long dirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    viewIndexes.put(R.id.expanded_state, 1);
    viewIndexes.put(R.id.group_desc, 2);
    // The checked icon's id comes from appcompat's R class and maps to slot 3.
    viewIndexes.put(androidx.appcompat.R.id.checked, 3);
  }
  
  public RecyclerFullCleanItemBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, viewIndexes));
  }
  
  public RecyclerFullCleanItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The base constructor takes the checked icon (slot 3), then the expand icon (slot 1), then
    // the description (slot 2).
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      this.dirtyFlags = 0L;
      return;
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
      this.dirtyFlags = 1L;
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
    // Returns true for every id, including unknown ones, so a value set through this method is
    // reported as accepted but is dropped.
    return true;
  }
}
