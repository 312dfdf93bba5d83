/*
 * Exposes a LinearLayout root for a view binding; getRoot returns the public rootView field, which
 * callers may reassign.
 */
package com.torrebex.clean3v2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollBatteryAppItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
