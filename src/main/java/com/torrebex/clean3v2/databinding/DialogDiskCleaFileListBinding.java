/*
 * Declares the bindable state of the disk-clean file list dialog: a dialog and a RecyclerView
 * adapter. The getters return the stored fields, and the generated subclass implements the
 * setters, marking each change for a rebind.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog;

public abstract class DialogDiskCleaFileListBinding extends ViewDataBinding {
    @Bindable
    protected DiskCleanFileListDialog mDialog;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    public DialogDiskCleaFileListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDialog(@Nullable com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog Dialog);
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

    @Nullable
    public com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog getDialog() {
        return mDialog;
    }

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
