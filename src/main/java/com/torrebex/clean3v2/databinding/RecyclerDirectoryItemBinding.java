/*
 * Holds the FileTree for a directory row, together with the icon, name and root layout views
 * passed in by the subclass constructor. setFileTree is abstract so the implementation can mark
 * the change for rebinding, and getFileTree returns the last value stored, null before any set.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.FileTree;

public abstract class RecyclerDirectoryItemBinding extends ViewDataBinding {
    public RecyclerDirectoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView nameView, RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.iconView = iconView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
    }
    public abstract void setFileTree(@Nullable FileTree FileTree);

    // variables
    @Bindable
    protected FileTree fileTree;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    /**
     * Unlike the other layouts shown, the root here is a constructor argument kept in a final base
     * field rather than a field of the subclass.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    public FileTree getFileTree() {
        return fileTree;
    }
}
