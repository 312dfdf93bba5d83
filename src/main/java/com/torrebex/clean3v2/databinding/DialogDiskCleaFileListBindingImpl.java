/*
 * Binds the disk-clean file list dialog layout: a RecyclerView filled by an adapter and a close
 * button that dismisses the dialog. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings takes a snapshot of the bits and clears them. It rebinds the recycler when the
 * adapter bit or the full-refresh bit 0x4 is set, and it attaches the close listener only on a
 * full refresh.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class DialogDiskCleaFileListBindingImpl extends DialogDiskCleaFileListBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView closeButton;
    // listeners
    @Nullable
    public final View.OnClickListener dismissListener;

    /**
     * Maps three tagged views into indexes 0 for the root, 1 for the recycler and 2 for the close
     * button.
     */
    public DialogDiskCleaFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public DialogDiskCleaFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        dismissListener = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds the recycler and
        // attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 27 goes to setDialog and id 1 to setAdapter; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (27 == variableId) {
            setDialog((DiskCleanFileListDialog) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable DiskCleanFileListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        RecyclerView.Adapter adapter = mAdapter;

        // Mask 0x6 is 0x4|0x2. Example: setAdapter sets 0x2, and 0x2 & 0x6 is nonzero, so
        // bindRecycler runs with no listener; setDialog's 0x1 matches neither mask.
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBinder.setOnClickListener(this.closeButton, dismissListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // With no dialog set, the click is ignored.
        DiskCleanFileListDialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
