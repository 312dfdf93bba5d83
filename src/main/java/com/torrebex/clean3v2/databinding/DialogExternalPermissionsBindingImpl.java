/*
 * Binds the external-permissions dialog layout, giving a RecyclerView its adapter and a
 * ChooseListener and wiring a close button to dismiss the dialog. Each setter stores its value,
 * sets a dirty bit (adapter 0x1, dialog 0x2, data 0x4) and requests a rebind; invalidateAll sets
 * 0x8 for a full refresh. executeBindings takes a snapshot of the bits, clears them and runs only
 * the updates whose masks match. The dialog itself is read only when a click arrives.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class DialogExternalPermissionsBindingImpl extends DialogExternalPermissionsBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button closeButton;
    // listeners
    @Nullable
    public final View.OnClickListener dismissListener;

    public DialogExternalPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three tagged views: index 0 is the root LinearLayout, 1 is the RecyclerView and
        // 2 is the close Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public DialogExternalPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.closeButton = (Button) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        dismissListener = new ClickHandler(this, 1);
        // Runs after the field initializer, so the all-ones start value becomes 0x8 and the first
        // pass binds the recycler and wires the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 32 sets the dialog, 1 the adapter and 33 the data listener; other ids return false
        // and leave the binding unchanged.
        if (32 == variableId) {
            setDialog((ExternalPermissionDialog) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (33 == variableId) {
            setData((ChooseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ExternalPermissionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ChooseListener Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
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
            // Taking and clearing the flags in one locked step keeps a setter that runs during
            // this pass from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        ChooseListener data = mData;

        // Mask 0xd is 0x8|0x4|0x1, so a change of adapter or data, or a full refresh, rebinds the
        // recycler. Example: setData sets 0x4, and 0x4 & 0xd is 0x4, so bindRecycler runs with
        // both current values; setDialog's 0x2 gives 0.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, data, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setOnClickListener(this.closeButton, dismissListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Only one handler exists, so the source id is not checked; with no dialog set, the click
        // is ignored.
        ExternalPermissionDialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
