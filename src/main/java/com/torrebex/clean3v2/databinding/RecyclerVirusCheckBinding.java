/*
 * Base type for a virus check row holding the app icon, status icon and app name views plus two
 * bindable values: the entity and a nullable safe flag. RecyclerVirusCheckBindingImpl implements
 * both setters and derives the status icon from the two values together.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.VirusCheckEntity;

public abstract class RecyclerVirusCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView appName;

  @Bindable
  protected VirusCheckEntity mEntity;

  /**
   * A boxed Boolean, so it can be left unset; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mSafe;

  public RecyclerVirusCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView statusIcon, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.statusIcon = statusIcon;
    this.appName = appName;
  }

  public abstract void setSafe(@Nullable Boolean safe);

  /**
   * Setting the entity affects the app name and also, when safe is not true, the status icon.
   */
  public abstract void setEntity(@Nullable VirusCheckEntity entity);

    @Nullable
    public Boolean getSafe() {
        return mSafe;
    }

    @Nullable
    public VirusCheckEntity getEntity() {
        return mEntity;
    }
}
