/*
 * Binds a VirusCheckEntity and a safe flag to a card row. Each setter stores its value, ORs in its
 * own dirty bit and requests a rebind. executeBindings snapshots and clears the bits, sets the app
 * name when the entity or full-rebind bit is dirty, and picks the status icon from both values.
 * The app icon is located by id but not bound here.
 */
package com.torrebex.clean3v2.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.VirusCheckEntity;

public class RecyclerVirusCheckBindingImpl extends RecyclerVirusCheckBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the app icon has an id entry, in slot 3; the card root, app name and status icon are
    // found by tag.
    sViewsWithIds.put(R.id.app_icon, 3);
  }

  // views
  @NonNull
  public final CardView root;

  // 0x1: entity changed, 0x2: safe changed, 0x4: full rebind;
  // 0x8/0x10 and 0x20/0x40 record which drawable branch was taken
  public long mDirtyFlags = -1L;
  public RecyclerVirusCheckBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  public RecyclerVirusCheckBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The base constructor order is appIcon, statusIcon, appName, read from slots 3, 2 and 1.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root = (CardView) bindings[0];
    this.root.setTag(null);
    this.statusIcon.setTag(null);
    this.appName.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. Every mask in executeBindings includes it, so a fresh
        // binding sets both the name and the status icon.
        mDirtyFlags = 0x4L;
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
    if (48 == variableId) {
      setEntity((VirusCheckEntity) variable);
    }
    else if (26 == variableId) {
      setSafe((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSafe(@Nullable Boolean Safe) {
    this.mSafe = Safe;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setEntity(@Nullable VirusCheckEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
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
    VirusCheckEntity entity = mEntity;
    String entityAppName = null;
    Boolean safe = mSafe;
    Drawable statusDrawable = null;
    boolean isSafe = false;
    boolean entityIsVirus = false;
    Drawable scanResultDrawable = null;

    // 0x5 covers the entity bit and the full-rebind bit, so a change to safe alone leaves the app
    // name untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        if (entity != null) {
          // read entity.appName
          entityAppName = entity.getAppName();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // read safe
        isSafe = ViewDataBinding.safeUnbox(safe);
        if((dirtyFlags & 0x7L) != 0) {
            // The branch bits are added only to the local copy, and 0x20 is what allows the entity
            // to be read below.
            if(isSafe) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // The scan result icon is resolved only when safe is false. For example, after setSafe(false)
    // alone the snapshot is 0x2, 0x2 & 0x7 is nonzero, isSafe is false so 0x20 is set, and
    // entity.isVirus() then selects ic_virus or ic_virus_ok.
    if ((dirtyFlags & 0x20L) != 0) {
        if (entity != null) {
          // read entity.virus
          entityIsVirus = entity.isVirus();
        }
        if((dirtyFlags & 0x20L) != 0) {
            if(entityIsVirus) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read statusIcon.getContext().getDrawable( entity.isVirus() ? R.drawable.ic_virus : R.drawable.ic_virus_ok)
        scanResultDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), entityIsVirus ? R.drawable.ic_virus : R.drawable.ic_virus_ok);
    }

    // If safe is true, the result is the uninstall icon. If safe is false or null and the entity
    // is a virus, it is ic_virus. In every other case, including a null entity, it is ic_virus_ok.
    if ((dirtyFlags & 0x7L) != 0) {
            // when safe is set the uninstall icon replaces the scan result icon
            statusDrawable = isSafe ? AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_uninstall_grey_24dp) : scanResultDrawable;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.appName, entityAppName);
    }
  }
}
