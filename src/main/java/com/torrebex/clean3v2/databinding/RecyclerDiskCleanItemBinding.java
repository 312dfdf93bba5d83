/*
 * Holds the app icon, cache description and check-mark views of a disk-clean row; the layout
 * declares no variables, so the views are only exposed for code to fill directly.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerDiskCleanItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView cacheDesc;
    @NonNull
    public final ImageView checkedView;

    /**
     * The constructor just keeps the three views it is handed.
     */
    public RecyclerDiskCleanItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView appIcon, TextView cacheDesc, ImageView checkedView) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.cacheDesc = cacheDesc;
        this.checkedView = checkedView;
    }
}
