/*
 * Base type for a list row that shows a title and a gap view. It holds both view references and
 * the bound item, while RecyclerToolsParentBindingImpl implements setItem and writes the item's
 * title into the TextView.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.ToolsParentItem;

public abstract class RecyclerToolsParentBinding extends ViewDataBinding {
  @NonNull
  public final View parentGap;

  @NonNull
  public final TextView title;

  @Bindable
  protected ToolsParentItem mItem;

  public RecyclerToolsParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View parentGap, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentGap = parentGap;
    this.title = title;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind rather than writing
   * the view at once.
   */
  public abstract void setItem(@Nullable ToolsParentItem item);

    @Nullable
    public ToolsParentItem getItem() {
        return mItem;
    }
}
