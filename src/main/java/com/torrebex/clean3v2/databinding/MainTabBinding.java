/*
 * Returns the public root LinearLayout through ViewBinding.getRoot; the field stays null until a
 * caller assigns it.
 */
package com.torrebex.clean3v2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
