/*
 * Base binding for an app row, holding the app icon, app name, permission state text, state
 * checker image and the bindable AppDataPermission. The subclass implements setAppDataPermission,
 * and the getter returns the last stored value.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.AppDataPermission;

public abstract class RecyclerTiramisuAppItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView appIcon;
  @NonNull
  public final TextView appName;
  @Bindable
  protected AppDataPermission mAppDataPermission;
  @NonNull
  public final TextView permissionState;
  @NonNull
  public final ImageView stateChecker;
  
  /**
   * The arguments are taken in field order: icon, name, permission state, checker.
   */
  public RecyclerTiramisuAppItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView2)
  {
    super(paramObject, paramView, paramInt);
    this.appIcon = paramImageView1;
    this.appName = paramTextView1;
    this.permissionState = paramTextView2;
    this.stateChecker = paramImageView2;
  }
  
  public abstract void setAppDataPermission(@Nullable AppDataPermission paramAppDataPermission);

    @Nullable
    public AppDataPermission getAppDataPermission() {
        return mAppDataPermission;
    }
}
