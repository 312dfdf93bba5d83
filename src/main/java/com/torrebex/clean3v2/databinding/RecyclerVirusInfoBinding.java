/*
 * Base type for a one-view row whose root is the result TextView, holding the result string.
 * RecyclerVirusInfoBindingImpl implements setResult and copies the string straight into the view.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerVirusInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView resultText;

  @Bindable
  protected String mResult;

  public RecyclerVirusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultText = resultText;
  }

  public abstract void setResult(@Nullable String result);

    @Nullable
    public String getResult() {
        return mResult;
    }
}
