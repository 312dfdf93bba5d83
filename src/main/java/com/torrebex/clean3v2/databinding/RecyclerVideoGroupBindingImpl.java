/*
 * Builds the video group row binding by locating its views by id, and after that keeps only dirty
 * state. invalidateAll sets a flag and requests a rebind, and executeBindings just clears it, so
 * the views are never written here.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

public class RecyclerVideoGroupBindingImpl extends RecyclerVideoGroupBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_image, 1);
    sViewsWithIds.put(R.id.group_desc, 2);
    // The three child views are found by id into slots 1 to 3, and only the root in slot 0 is
    // found by its tag.
    sViewsWithIds.put(androidx.appcompat.R.id.checked, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;
  public RecyclerVideoGroupBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Four slots: the root plus the three id-mapped children.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  public RecyclerVideoGroupBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slot 3 is the check mark, slot 2 the description and slot 1 the group image, matching the id
    // table above.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. hasPendingBindings reports true until
        // executeBindings sets it back to zero.
        mDirtyFlags = 0x1L;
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
    // Returns true for every variable id without storing anything, as the layout defines no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // this layout has no bound expressions, only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
