/*
 * Maps the full scan views to fields, tracks changed bindable values as bits in mDirtyFlags and
 * applies them in executeBindings. The clean button gets one click callback, created in the
 * constructor, which routes through _internalCallbackOnClick to whatever fragment is current at
 * click time. Because of this, replacing the fragment needs no rebind of the listener. The chooser
 * and the adapter are bound to the inner list together whenever either one changes.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class FragmentFullScanBindingImpl extends FragmentFullScanBinding implements ClickHandler.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Seven views are located by id at indices 3 to 9, while slots
    // 0 to 2 hold the root, the list and the clean button.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.collapse, 4);
    sViewsWithIds.put(R.id.clean_wave, 5);
    sViewsWithIds.put(R.id.clean_cache_size, 6);
    sViewsWithIds.put(R.id.clean_scanning_file, 7);
    sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 8);
    sViewsWithIds.put(R.id.clean_result, 9);
  }
  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mboundView1;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback6;

  public FragmentFullScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentFullScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (com.torrebex.clean3v2.widget.WaveView) bindings[5]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      );
    this.cleanButton.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickHandler(this, 1);
    // Marks the all flag, so the first pass attaches the click listener and binds the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that attaches the click listener, so the listener is set on a full
        // invalidation and on no other change.
        mDirtyFlags = 0x8L;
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
    // These ids differ from the file manager binding's for the same names (chooseListener is 8
    // here and 21 there). Callers must use the id paired with this class's notifyPropertyChanged.
    if (8 == variableId) {
      setChooseListener((ChooseListener) variable);
    }
    else if (1 == variableId) {
      setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else if (23 == variableId) {
      setFragment((com.torrebex.clean3v2.ui.fullscan.FullScanFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChooseListener(@Nullable ChooseListener chooseListener) {
    this.chooseListener = chooseListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.torrebex.clean3v2.ui.fullscan.FullScanFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // Bit 0x4 appears in no mask in executeBindings, because the fragment is read only when the
      // button is clicked.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChooseListener chooseListener = this.chooseListener;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    if ((dirtyFlags & 0x8L) != 0) {
      ViewBinder.setOnClickListener(this.cleanButton, mCallback6);
    }
    // 0xb is chooseListener (0x1), adapter (0x2) or all (0x8). For example, setAdapter sets 0x2,
    // which rebinds the list with the current listener too.
    if ((dirtyFlags & 0xbL) != 0) {
      RecyclerBindingAdapters.bindRecycler(this.mboundView1, adapter, chooseListener, null, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.torrebex.clean3v2.ui.fullscan.FullScanFragment fragment = this.fragment;
    boolean fragmentNotNull = false;

    // A click while no fragment is set does nothing.
    fragmentNotNull = (fragment) != (null);
    if (fragmentNotNull) {
      (fragment).cleanCache();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chooseListener
      flag 1 (0x2L): adapter
      flag 2 (0x4L): fragment
      flag 3 (0x8L): all
    flag mapping end*/
}
