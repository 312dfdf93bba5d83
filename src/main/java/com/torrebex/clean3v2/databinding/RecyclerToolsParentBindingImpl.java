/*
 * Binds a ToolsParentItem to a row whose root is a LinearLayout. setItem or setVariable stores the
 * item and sets dirty bit 0x1, and executeBindings later snapshots and clears the flags and copies
 * the item's title into the title TextView. The parent gap view is only located here and never
 * bound.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.ToolsParentItem;

public class RecyclerToolsParentBindingImpl extends RecyclerToolsParentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The gap view is found by id into slot 2, while the root and title views, which have no id
    // entry, are found by their binding tags.
    sViewsWithIds.put(R.id.parent_gap, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // 0x1: item changed, 0x2: full rebind
  public long mDirtyFlags = -1L;
  public RecyclerToolsParentBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Three slots: 0 is the root, 1 the title and 2 the parent gap.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  public RecyclerToolsParentBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (View) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root and title were located through their tags, and those tags are cleared once the
    // references are held.
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(_root);
    // Marks everything dirty, so the first executeBindings sets the title even if setItem is never
    // called.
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
    // 31 is the same id that setItem passes to notifyPropertyChanged. Any other id returns false,
    // so the caller knows nothing was set.
    if (31 == variableId) {
      setItem((ToolsParentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ToolsParentItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed in, so a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
    ToolsParentItem Item = mItem;
    String itemTitle = null;

    // The 0x3 mask passes on either an item change or a full rebind. For example, after
    // invalidateAll the flags are 0x2, 0x2 & 0x3 is 2, and with a null item the title is set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (Item != null) {
          // read item.title
          itemTitle = Item.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
