/*
 * Holds the check-mark ImageView and total-size TextView of a disk-clean child row, together with
 * the bindable scanResult. A subclass supplies the setter and the code that writes the views, and
 * getScanResult returns whatever that setter last stored, or null.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.DiskCleanScanResult;

public abstract class RecyclerDiskCleanChildItemBinding extends ViewDataBinding {
    @Bindable
    protected DiskCleanScanResult scanResult;
    @NonNull
    public final ImageView checkedView;
    @NonNull
    public final TextView totalSizeView;

    /**
     * The views arrive already found; this constructor only keeps them.
     */
    public RecyclerDiskCleanChildItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkedView, TextView totalSizeView) {
        super(bindingComponent, root, localFieldCount);
        this.checkedView = checkedView;
        this.totalSizeView = totalSizeView;
    }

    /**
     * Left abstract so the implementing class can store the value, mark it dirty and request a
     * rebind in one step.
     */
    public abstract void setScanResult(@Nullable DiskCleanScanResult scanResult);

    @Nullable
    public DiskCleanScanResult getScanResult() {
        return scanResult;
    }
}
