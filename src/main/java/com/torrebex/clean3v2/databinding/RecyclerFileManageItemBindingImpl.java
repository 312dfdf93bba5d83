/*
 * Binds one file-tree row. setFileTree and setSelected store their value, set a bit in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, copies the tree's name,
 * extra info, remark name and remark hint into text views, and picks text colors from the selected
 * flag. Bit 1 marks a tree change, bit 2 a selection change and bit 4 a full invalidate, so mask 5
 * (1|4) and mask 6 (2|4) each fire on their own change or on invalidateAll. dirtyFlags is only
 * read or written inside synchronized blocks on this object.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.FileTree;

import bindingadapter.ViewBinder;

public class RecyclerFileManageItemBindingImpl
  extends RecyclerFileManageItemBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * -1 sets every bit, but the constructor's invalidateAll overwrites it with 4 before any binding
   * pass runs.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final RelativeLayout rootLayout;
  
  static
  {
    // These ids map to array slots 6, 7 and 8, which the second constructor casts to the thumbnail
    // image, the checker image and the info layout.
    viewIndexes.put(R.id.file_thumb, 6);
    viewIndexes.put(R.id.state_checker, 7);
    viewIndexes.put(R.id.file_info_layout, 8);
  }
  
  public RecyclerFileManageItemBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a 9-slot array (indices 0 to 8) with the row's views, and the constructor
    // below casts each slot to its view type.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, includedLayouts, viewIndexes));
  }
  
  public RecyclerFileManageItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[8], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[6], (ImageView)paramArrayOfObject[7]);
    this.extraInfoText.setTag(null);
    this.remarkHintText.setTag(null);
    this.nameText.setTag(null);
    this.remarkNameText.setTag(null);
    this.statusText.setTag(null);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll marks everything dirty so
    // the first pass binds every text and color.
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setSelected(@Nullable Boolean paramBoolean)
  {
    // The value is stored before the bit is set, so the pass that the bit triggers reads the new
    // value; 10 is the same id that setVariable routes here.
    this.mSelected = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  public void setFileTree(@Nullable FileTree paramFileTree)
  {
    this.mFileTree = paramFileTree;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The flags are snapshotted and cleared under the lock. A setter that runs after this point
      // sets a fresh bit and asks for its own rebind instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FileTree localFileTree = this.mFileTree;
    Boolean localBoolean = this.mSelected;
    String remarkName = null;
    String remarkHint = null;
    String name = null;
    String extraInfo = null;
    boolean hasRemarkName = false;
    boolean hasRemarkHint = false;
    // Mask 5 covers a tree change or a full invalidate. For example, after only setFileTree, l is
    // 1: 1 & 5 is nonzero, so the text is refreshed, but 1 & 6 is zero, so the colors are left as
    // they were.
    if ((l & 5L) != 0L)
    {
      if (localFileTree != null)
      {
        remarkName = localFileTree.getRemarkName();
        name = localFileTree.getName();
        extraInfo = localFileTree.getExtraInfo();
        remarkHint = localFileTree.getRemarkHint();
      }
      // A null tree or a null or empty remark gives false, and that flag is passed to
      // ViewBinder.setVisible for the matching remark view.
      hasRemarkName = (remarkName != null ? remarkName.length() : 0) > 0;
      hasRemarkHint = (remarkHint != null ? remarkHint.length() : 0) > 0;
    }
    int extraInfoColor = 0;
    int nameColor = 0;
    int statusColor = 0;
    if ((l & 6L) != 0L)
    {
      // safeUnbox turns a null Boolean into false, so a row whose selection was never set gets the
      // unselected colors.
      boolean selected = ViewDataBinding.safeUnbox(localBoolean);
      // When selected, all three views use theme_color. When not selected, the status and extra
      // info use txt_hint and the name uses txt_title.
      statusColor = selected ? ViewDataBinding.getColorFromResource(this.statusText, R.color.theme_color)
          : ViewDataBinding.getColorFromResource(this.statusText, R.color.txt_hint);
      nameColor = selected ? ViewDataBinding.getColorFromResource(this.nameText, R.color.theme_color)
          : ViewDataBinding.getColorFromResource(this.nameText, R.color.txt_title);
      extraInfoColor = selected ? ViewDataBinding.getColorFromResource(this.extraInfoText, R.color.theme_color)
          : ViewDataBinding.getColorFromResource(this.extraInfoText, R.color.txt_hint);
    }
    // Text and visibility are written only under mask 5, so toggling the selection alone never
    // rewrites the row's text.
    if ((l & 5L) != 0L)
    {
      TextViewBindingAdapter.setText(this.extraInfoText, extraInfo);
      ViewBinder.setVisible(this.remarkHintText, hasRemarkHint);
      TextViewBindingAdapter.setText(this.remarkHintText, remarkHint);
      TextViewBindingAdapter.setText(this.nameText, name);
      ViewBinder.setVisible(this.remarkNameText, hasRemarkName);
      TextViewBindingAdapter.setText(this.remarkNameText, remarkName);
    }
    if ((l & 6L) != 0L)
    {
      this.extraInfoText.setTextColor(extraInfoColor);
      this.nameText.setTextColor(nameColor);
      this.statusText.setTextColor(statusColor);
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
      // This is an assignment rather than an OR: any pending bits are replaced by 4, which both
      // masks contain, so the next pass refreshes text and colors together.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Id 20 goes to setFileTree and id 10 to setSelected, and any other id returns false. A value
    // of the wrong type for a known id fails on the cast.
    if (20 == paramInt)
    {
      setFileTree((FileTree)paramObject);
    }
    else
    {
      if (10 != paramInt) {
        return false;
      }
      setSelected((Boolean)paramObject);
    }
    return true;
  }
}
