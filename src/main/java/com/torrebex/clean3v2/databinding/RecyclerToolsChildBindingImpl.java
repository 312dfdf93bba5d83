/*
 * Shows a ToolsChildItem's title in the row's text view. setToolsChildItem sets bit 1 and
 * invalidateAll sets bit 2, and executeBindings writes the title when either is set. The icon and
 * divider come from id-mapped slots 2 and 3 and are passed to the base class without any binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.ToolsChildItem;

public class RecyclerToolsChildBindingImpl
  extends RecyclerToolsChildBinding
{
  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  static
  {
    // The icon id maps to slot 2 and the divider id to slot 3. The title sits in slot 1 and the
    // root in slot 0.
    viewIndexes.put(R.id.tool_child_icon, 2);
    viewIndexes.put(R.id.tools_child_div, 3);
  }
  
  public RecyclerToolsChildBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills four slots, indices 0 to 3.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, viewIndexes));
  }
  
  public RecyclerToolsChildBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The base constructor takes the icon (slot 2), then the title (slot 1), then the divider
    // (slot 3).
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (View)paramArrayOfObject[3]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void setToolsChildItem(@Nullable ToolsChildItem paramToolsChildItem)
  {
    this.mToolsChildItem = paramToolsChildItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // 11 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(11);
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
    ToolsChildItem localToolsChildItem = this.mToolsChildItem;
    // The title is read only when bit 1 or 2 is set and the item is non-null. Otherwise it stays
    // null, and under mask 3 the text is cleared.
    String str1 = ((l & 0x3) != 0L) && (localToolsChildItem != null) ? localToolsChildItem.getTitle() : null;
    if ((l & 0x3) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, str1);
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
      // Bit 2 marks full invalidation, so the first pass after construction always writes the
      // title.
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
    // Only id 11 is accepted; other ids return false.
    if (11 == paramInt)
    {
      setToolsChildItem((ToolsChildItem)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
