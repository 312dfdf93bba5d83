/*
 * Binds a single string to a layout whose root view is itself the TextView. setResult stores the
 * string and sets bit 0x1, and executeBindings writes it to resultText whenever the result bit or
 * the full-rebind bit is set.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecyclerVirusInfoBindingImpl extends RecyclerVirusInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No view has an id entry, because the only view is the root, which is found by tag.
    sViewsWithIds = null;
  }

  // 0x1: result changed, 0x2: full rebind
  public long mDirtyFlags = -1L;
  public RecyclerVirusInfoBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // One slot, holding the root TextView, which is also passed on as resultText.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }
  public RecyclerVirusInfoBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[0]
        );
    this.resultText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 36 matches the id that setResult passes to notifyPropertyChanged, and any other id returns
    // false.
    if (36 == variableId) {
      setResult((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResult(@Nullable String Result) {
    this.mResult = Result;
    synchronized(this) {
      // The bit is ORed in, so a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String result = mResult;

    // A null result is passed through as is; for example, invalidateAll before any setResult call
    // sets the text to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.resultText, result);
    }
  }
}
