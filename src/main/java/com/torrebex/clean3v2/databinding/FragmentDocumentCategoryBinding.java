/*
 * Declares the base binding for a document category list: a final placeholder image view and two
 * bindable variables, a RecyclerView adapter and a ChooseListener model. The implementation passes
 * both together to bindRecycler. The abstract setters must store their fields and request a
 * rebind, while the getters only return what was stored.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDocumentCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView emptyPlaceholder;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Sent with the adapter to the list binding, so a change to either re-runs that binding.
   */
  @Bindable
  protected ChooseListener mModel;

  public FragmentDocumentCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyPlaceholder = emptyPlaceholder;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setModel(@Nullable ChooseListener model);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public ChooseListener getModel() {
        return mModel;
    }
}
