/*
 * Holds the file icon and file name views of a file manager list row, fixed at construction and
 * exposed as final fields for the row's binding implementation and its callers.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileManagerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fileImage;
    @NonNull
    public final TextView fileName;

    public FileManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fileImage
        , TextView fileName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileImage = fileImage;
        this.fileName = fileName;
    }
}
