/*
 * Shows a DiskCleanScanResult in a row: its total size and its description go into two TextViews,
 * and the check-mark view is only held. setScanResult, or setVariable with id 37, stores the
 * result, raises dirty bit 0x1 and requests a rebind. executeBindings swaps the flags to zero
 * under the lock and, when bit 0x1 or 0x2 is set, reads both strings and writes them. The
 * constructor calls invalidateAll, which sets 0x2, so the first frame binds even without a result
 * and shows null texts.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerDiskCleanChildItemBindingImpl extends RecyclerDiskCleanChildItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the check-mark is found by id, into slot 3; slots 0 to 2 come from view tags.
        sViewsWithIds.put(androidx.appcompat.R.id.checked, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView descriptionView;

    public RecyclerDiskCleanChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are root layout 0, description 1, total size 2, check-mark 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerDiskCleanChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the tag-found views are cleared after lookup; the check-mark keeps its own id.
        this.totalSizeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit, which the 0x3 mask in
                // executeBindings accepts.
                mDirtyFlags = 0x2L;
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
        // Only id 37 is handled; any other id gives false and changes nothing.
        if (37 == variableId) {
            setScanResult((com.torrebex.clean3v2.entity.DiskCleanScanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanResult(@Nullable com.torrebex.clean3v2.entity.DiskCleanScanResult ScanResult) {
        this.scanResult = ScanResult;
        synchronized(this) {
            // ORed so a pending full invalidate is not lost when the result changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // Taking and zeroing the flags together lets a setter racing the bind schedule a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scanResultDescription = null;
        java.lang.String scanResultTotalSize = null;
        com.torrebex.clean3v2.entity.DiskCleanScanResult scanResult = this.scanResult;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null result both strings stay null, and both TextViews are cleared.
                if (scanResult != null) {
                    // read scanResult.totalSize
                    scanResultTotalSize = scanResult.getTotalSize();
                    // read scanResult.description
                    scanResultDescription = scanResult.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSizeView, scanResultTotalSize);
            // The two views are always written together, since one bit covers the whole result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, scanResultDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanResult
        flag 1 (0x2L): null
    flag mapping end*/
}
