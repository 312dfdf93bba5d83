/*
 * Declares the bindable state of the external-permissions dialog: the dialog, a RecyclerView
 * adapter and a ChooseListener held as data. The getters return the stored fields. The generated
 * subclass implements the abstract setters, marking each change dirty and requesting a rebind.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog;

public abstract class DialogExternalPermissionsBinding extends ViewDataBinding {
    @Bindable
    protected ExternalPermissionDialog mDialog;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    /**
     * Holds a ChooseListener, which the implementation passes to bindRecycler alongside the
     * adapter.
     */
    @Bindable
    protected ChooseListener mData;

    public DialogExternalPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDialog(@Nullable com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog Dialog);
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);
    public abstract void setData(@Nullable ChooseListener Data);

    @Nullable
    public com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog getDialog() {
        return mDialog;
    }

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public ChooseListener getData() {
        return mData;
    }
}
