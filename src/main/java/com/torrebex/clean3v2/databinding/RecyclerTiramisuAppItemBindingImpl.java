/*
 * Shows an AppDataPermission's app name and package name. The setter sets bit 1 and invalidateAll
 * sets bit 2, and executeBindings writes both texts when either is set. The icon, permission-state
 * and checker views (slots 3 to 5) are mapped by id and handed to the base class, but no pass
 * writes to them.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.AppDataPermission;

public class RecyclerTiramisuAppItemBindingImpl
  extends RecyclerTiramisuAppItemBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView packageName;
  
  static
  {
    viewIndexes.put(R.id.app_icon, 3);
    viewIndexes.put(R.id.permission_state, 4);
    viewIndexes.put(R.id.state_checker, 5);
  }
  
  public RecyclerTiramisuAppItemBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Six slots: 0 is the root, 1 the app name, 2 the package name, and 3 to 5 the id-mapped
    // views.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includedLayouts, viewIndexes));
  }
  
  public RecyclerTiramisuAppItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[5]);
    this.appName.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    // packageName exists only in this class, not the base, and comes from slot 2.
    this.packageName = ((TextView)paramArrayOfObject[2]);
    this.packageName.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setAppDataPermission(@Nullable AppDataPermission paramAppDataPermission)
  {
    this.mAppDataPermission = paramAppDataPermission;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // 4 is the id that setVariable maps to this setter.
    notifyPropertyChanged(4);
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
    AppDataPermission localAppDataPermission = this.mAppDataPermission;
    String str1 = null;
    String str2 = null;
    // A null value leaves both names null, so the views get null text whenever mask 3 fires.
    if (((l & 0x3) != 0L) && (localAppDataPermission != null))
    {
      str1 = localAppDataPermission.getAppName();
      str2 = localAppDataPermission.getPackageName();
    }
    if ((l & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(this.appName, str1);
      TextViewBindingAdapter.setText(this.packageName, str2);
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
      // Full invalidation uses bit 2, apart from the setter's bit 1, and mask 3 covers both.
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
    // Only id 4 is accepted; every other id returns false.
    if (4 == paramInt)
    {
      setAppDataPermission((AppDataPermission)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
