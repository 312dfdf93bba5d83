/*
 * Holds the check-mark and thumbnail views of a disk-list file row, along with the bindable
 * fileExt. The implementing class writes the name and size texts; the thumbnail and check-mark are
 * left for other code, and getFileExt returns the last value stored.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.CustomCleanFileExt;

public abstract class RecyclerDiskListFileBinding extends ViewDataBinding {
    @Bindable
    protected CustomCleanFileExt fileExt;
    @NonNull
    public final ImageView checkedView;
    @NonNull
    public final ImageView fileThumb;

    /**
     * Only keeps the two views it is handed; finding them is done by the caller.
     */
    public RecyclerDiskListFileBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkedView, ImageView fileThumb) {
        super(bindingComponent, root, localFieldCount);
        this.checkedView = checkedView;
        this.fileThumb = fileThumb;
    }

    /**
     * Abstract so the implementing class can store the value and schedule a rebind together.
     */
    public abstract void setFileExt(@Nullable CustomCleanFileExt fileExt);

    @Nullable
    public CustomCleanFileExt getFileExt() {
        return fileExt;
    }
}
