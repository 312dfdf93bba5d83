/*
 * Binds a CustomCleanFileExt to a video row. setFileExt or setVariable stores it and sets bit 0x1,
 * and executeBindings derives the file name through getFile().getName() and sets it on the name
 * TextView. The thumbnail, size and check mark are located by id but not bound.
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
import com.torrebex.clean3v2.entity.CustomCleanFileExt;

import java.io.File;

public class RecyclerVideoInfoBindingImpl extends RecyclerVideoInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_thumb, 2);
    sViewsWithIds.put(R.id.video_size, 3);
    // The id-mapped views take slots 2 to 4, while the name view in slot 1 and the root in slot 0
    // are found by tag.
    sViewsWithIds.put(androidx.appcompat.R.id.checked, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1: fileExt changed, 0x2: full rebind
  public long mDirtyFlags = -1L;
  public RecyclerVideoInfoBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Five slots: root, name, thumbnail, size and check mark.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  public RecyclerVideoInfoBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The arguments follow the base constructor order checkMark, name, size, thumb, so they are
    // read from slots 4, 1, 3 and 2.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    // Only the tag-located views, name and root, have their tags cleared.
    this.name.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // 46 matches the id that setFileExt passes to notifyPropertyChanged, and any other id returns
    // false.
    if (46 == variableId) {
      setFileExt((CustomCleanFileExt) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFileExt(@Nullable CustomCleanFileExt FileExt) {
    this.mFileExt = FileExt;
    synchronized(this) {
      // The bit is ORed in, so a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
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
    CustomCleanFileExt fileExt = mFileExt;
    String fileName = null;
    File fileExtFile = null;

    // Each step of the chain is null-checked. If fileExt or its file is null, fileName stays null
    // and the name view is set to null; for example, a fileExt whose getFile() returns null clears
    // the text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (fileExt != null) {
          // read fileExt.file
          fileExtFile = fileExt.getFile();
        }

        if (fileExtFile != null) {
          // read fileExt.file.name
          fileName = fileExtFile.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.name, fileName);
    }
  }
}
