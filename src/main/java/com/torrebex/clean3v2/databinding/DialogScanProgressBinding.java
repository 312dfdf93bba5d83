/*
 * Serves as the base binding for the scan progress dialog, holding a title TextView, a status
 * TextView and a ProgressBar passed in by a subclass; it declares no bindable variables.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogScanProgressBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  public DialogScanProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView statusText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }
}
