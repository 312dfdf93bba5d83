/*
 * Abstract data-binding class exposing a single image view, fingerHint, which the implementation
 * supplies from its mapped views.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDataFilePermissionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fingerHint;

    public ActivityDataFilePermissionBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.fingerHint = imageView;
    }
}
