/*
 * Maps the inflated file manager views to fields, records which bindable values changed as bits in
 * mDirtyFlags, and applies only the affected view updates in executeBindings. Each setter stores
 * its value, sets its bit, notifies listeners and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, pushes the values into the views and finally runs the two
 * nested include bindings. The lock guards only mDirtyFlags, so a bit set during a pass is kept
 * for the next one.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrebex.antivirus.supercleaner.R;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class FragmentFileManagerBindingImpl extends FragmentFileManagerBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots match the count given to mapBindings. The root (slot 0) holds two includes at
    // indices 4 and 5, which the constructor casts to bottomBar and moreActions.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"include_file_manage_bottom", "include_file_manage_more_actions"},
            new int[] {4, 5},
            new int[] {R.layout.include_file_manage_bottom,
                R.layout.include_file_manage_more_actions});
    // Views located by id: indices 6 to 9 are the slots the constructor casts to appBar, toolbar,
    // icon and progress.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 6);
    sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 7);
    sViewsWithIds.put(R.id.empty_data, 8);
    sViewsWithIds.put(R.id.list_loading, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFileManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentFileManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: bottomBar is field 0 and moreActions is field
    // 1, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
      , (com.google.android.material.appbar.AppBarLayout) bindings[6]
      , (com.torrebex.clean3v2.databinding.IncludeFileManageBottomBinding) bindings[4]
      , (android.widget.ImageView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[9]
      , (com.torrebex.clean3v2.databinding.IncludeFileManageMoreActionsBinding) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[7]
      );
    setContainedBinding(this.bottomBar);
    this.listView.setTag(null);
    this.text.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.moreActions);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Runs before any setter is called, so the first pass binds every view from the initial null
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the all flag. Every mask tested in executeBindings (0x88, 0x84, 0xd0, 0xa0)
        // includes it, so every branch runs on the next pass.
        mDirtyFlags = 0x80L;
    }
    // The includes keep their own dirty bits, so they are invalidated separately.
    bottomBar.invalidateAll();
    moreActions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (bottomBar.hasPendingBindings()) {
        return true;
    }
    if (moreActions.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id here matches the one its setter passes to notifyPropertyChanged. An unknown id
    // returns false and changes nothing, and a value of the wrong type fails the cast with
    // ClassCastException.
    if (35 == variableId) {
      setHintText((java.lang.String) variable);
    }
    else if (22 == variableId) {
      setFragment((com.torrebex.clean3v2.ui.filemanager.FileManagerFragment) variable);
    }
    else if (1 == variableId) {
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else if (21 == variableId) {
      setChooseListener((ChooseListener) variable);
    }
    else if (31 == variableId) {
      setSubtitleText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHintText(@Nullable java.lang.String hintText) {
    this.hintText = hintText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.torrebex.clean3v2.ui.filemanager.FileManagerFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      // Adapter (0x10) and chooseListener (0x40) share one branch, so changing either one rebinds
      // the list with both current values.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setChooseListener(@Nullable ChooseListener chooseListener) {
    this.chooseListener = chooseListener;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable java.lang.String subtitleText) {
    this.subtitleText = subtitleText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomBar.setLifecycleOwner(lifecycleOwner);
    moreActions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBar((com.torrebex.clean3v2.databinding.IncludeFileManageBottomBinding) object, fieldId);
      case 1 :
        return onChangeMoreActions((com.torrebex.clean3v2.databinding.IncludeFileManageMoreActionsBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBottomBar(com.torrebex.clean3v2.databinding.IncludeFileManageBottomBinding BottomBar, int fieldId) {
    // Only field id 0 counts as a change. Bit 0x1 is in none of the masks executeBindings tests,
    // so it keeps hasPendingBindings true until the next pass but updates no view here.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMoreActions(com.torrebex.clean3v2.databinding.IncludeFileManageMoreActionsBinding MoreActions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared in one locked step, so a setter that runs during this pass
      // sets a fresh bit that triggers a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String hintText = this.hintText;
    com.torrebex.clean3v2.ui.filemanager.FileManagerFragment fragment = this.fragment;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    java.lang.String subtitleText = this.subtitleText;
    ChooseListener chooseListener = this.chooseListener;
    boolean hintVisible = false;
    // Example: setFragment(f) sets 0x8, and 0x8 & 0x88 is non-zero, so f is handed to both
    // includes.
    if ((dirtyFlags & 0x88L) != 0) {
      this.bottomBar.setFragment(fragment);
      this.moreActions.setFragment(fragment);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // A null hint gives length 0 and hides the view, while "abc" gives 3 and shows it.
      hintVisible = ((hintText != null) ? hintText.length() : 0) > 0;
      ViewBinder.setVisible(this.text, hintVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, hintText);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      RecyclerBindingAdapters.bindRecycler(this.listView, adapter, chooseListener, null, null);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
    }
    // The includes are bound last, after they have received the fragment above.
    executeBindingsOn(bottomBar);
    executeBindingsOn(moreActions);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bottomBar
      flag 1 (0x2L): moreActions
      flag 2 (0x4L): hintText
      flag 3 (0x8L): fragment
      flag 4 (0x10L): adapter
      flag 5 (0x20L): subtitleText
      flag 6 (0x40L): chooseListener
      flag 7 (0x80L): all
    flag mapping end*/
}
