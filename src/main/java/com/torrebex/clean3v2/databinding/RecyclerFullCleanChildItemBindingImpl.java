/*
 * Shows a FullScanFile's file name and formatted size in a row. setFullScanFile sets bit 1 and
 * invalidateAll sets bit 2, and executeBindings acts when either is set (mask 3). It walks from
 * the scan file to its file-extension object and then to the File, checking each link for null.
 * Slots 3 and 4 are the thumbnail and the checked icon; they are passed to the base class and
 * never written here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.CustomCleanFileExt;
import com.torrebex.clean3v2.entity.FullScanFile;

import java.io.File;

public class RecyclerFullCleanChildItemBindingImpl
  extends RecyclerFullCleanChildItemBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  public long dirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView fileName;
  @NonNull
  public final TextView fileSize;
  
  static
  {
    viewIndexes.put(R.id.file_thumb, 3);
    // The checked icon's id comes from appcompat's R class, not the app's, and maps to slot 4.
    viewIndexes.put(androidx.appcompat.R.id.checked, 4);
  }
  
  public RecyclerFullCleanChildItemBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Five slots: 0 is the root, 1 the name text, 2 the size text, 3 the thumbnail and 4 the
    // checked icon.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewIndexes));
  }
  
  public RecyclerFullCleanChildItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The base constructor takes the checked icon first and the thumbnail second, which is why
    // slot 4 is passed before slot 3.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[3]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.fileName = ((TextView)paramArrayOfObject[1]);
    this.fileName.setTag(null);
    this.fileSize = ((TextView)paramArrayOfObject[2]);
    this.fileSize.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setFullScanFile(@Nullable FullScanFile paramFullScanFile)
  {
    this.mFullScanFile = paramFullScanFile;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // 20 is also the only id that setVariable accepts.
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FullScanFile localFullScanFile = this.mFullScanFile;
    String str1 = null;
    String str2 = null;
    // A null at any link leaves the later strings null. For example, a file-extension object whose
    // getFile returns null still gives a size, but the name stays null and the name view is set to
    // null text.
    if ((l & 0x3) != 0L)
    {
      CustomCleanFileExt localFileExt = null;
      if (localFullScanFile != null) {
        localFileExt = localFullScanFile.getFileExt();
      }
      File localFile = null;
      if (localFileExt != null)
      {
        localFile = localFileExt.getFile();
        str2 = localFileExt.getFormatSize();
      }
      if (localFile != null) {
        str1 = localFile.getName();
      }
    }
    if ((l & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(this.fileName, str1);
      TextViewBindingAdapter.setText(this.fileSize, str2);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is kept for full invalidation, so it never collides with bit 1 from setFullScanFile,
      // and mask 3 catches both.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool;
    // Only id 20 is accepted; every other id returns false without touching the binding.
    if (20 == paramInt)
    {
      setFullScanFile((FullScanFile)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
