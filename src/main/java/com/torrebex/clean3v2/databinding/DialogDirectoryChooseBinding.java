/*
 * Abstract data-binding class for the directory-choose dialog, with a close button, a title and
 * three bindable variables: adapter, dialog and listener. The setters are abstract and left to a
 * subclass. The getters return the protected fields, which stay null until something stores a
 * value in them.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.filemanager.DirectoryChooseDialog;

public abstract class DialogDirectoryChooseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected DirectoryChooseDialog mDialog;

    @Bindable
    protected ChooseListener mListener;

    @NonNull
    public final TextView titleText;

    /**
     * Only the two views are passed in; the bindable variables start out null.
     */
    public DialogDirectoryChooseBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.closeButton = imageView;
        this.titleText = textView;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setDialog(@Nullable DirectoryChooseDialog directoryChooseDialog);

    public abstract void setListener(@Nullable ChooseListener chooseListener);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public DirectoryChooseDialog getDialog() {
        return mDialog;
    }

    @Nullable
    public ChooseListener getListener() {
        return mListener;
    }
}
