/*
 * Binds a ChatScanItem to a list row. setItem or setVariable stores it in the inherited item field
 * and sets bit 0x1, and executeBindings reads the title, desc and icon from it, passes the icon
 * string to IconLoader.load and sets the two texts. The size and check views are located by id but
 * not bound here.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.ChatScanItem;

import imageloader.IconLoader;

public class RecyclerWxQqCleanItemBindingImpl extends RecyclerWxQqCleanItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.size, 4);
    // The size view and check mark are found by id into slots 4 and 5, while slots 0 to 3 are
    // located by tag.
    sViewsWithIds.put(androidx.appcompat.R.id.checked, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1: item changed, 0x2: full rebind
  public long mDirtyFlags = -1L;
  public RecyclerWxQqCleanItemBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Six slots: the root at 0, the three bound views at 1 to 3, and the id-mapped views at 4 and
    // 5.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }
  public RecyclerWxQqCleanItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Tags are cleared on the four tag-located views: icon, root, desc and title.
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.desc.setTag(null);
    this.title.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. It is included in the 0x3 mask, so a fresh row is bound even
        // before setItem is called.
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
    // 9 matches the id that setItem passes to notifyPropertyChanged, and any other id returns
    // false.
    if (9 == variableId) {
      setItem((ChatScanItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ChatScanItem Item) {
    this.item = Item;
    synchronized(this) {
      // The bit is ORed in, so a pending full-rebind bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    ChatScanItem item = this.item;
    String itemTitle = null;
    String iconUrl = null;
    String itemDesc = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // All three values depend on a single null check. With a null item, for example after
        // invalidateAll with no setItem call, every view gets null.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.desc
          itemDesc = item.getDesc();
          // read item.icon
          iconUrl = item.getIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The four trailing arguments are always null here, so only the view and the icon string
      // vary between calls.
      IconLoader.load(this.icon, iconUrl, null, null, null, null);
      TextViewBindingAdapter.setText(this.desc, itemDesc);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
