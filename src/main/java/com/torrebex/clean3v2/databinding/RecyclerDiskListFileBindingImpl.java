/*
 * Shows a CustomCleanFileExt in a file row: the name of its File goes into nameText and its
 * formatted size into sizeText. setFileExt, or setVariable with id 20, stores the value, raises
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then reads the values when bit 0x1 or 0x2 is set. The constructor's invalidateAll sets 0x2, so
 * the texts are bound, as null, even before a value arrives.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerDiskListFileBindingImpl extends RecyclerDiskListFileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Thumbnail and check-mark are found by id into slots 3 and 4; slots 0 to 2 come from view
        // tags.
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.file_thumb, 3);
        sViewsWithIds.put(androidx.appcompat.R.id.checked, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sizeText;

    public RecyclerDiskListFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, name 1, size 2, thumbnail 3, check-mark 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecyclerDiskListFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[2];
        // Clearing the tags on the three tag-found views finishes the lookup.
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 mask treats as a full rebind.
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
        // 20 is this layout's id for fileExt; other ids return false without side effects.
        if (20 == variableId) {
            setFileExt((com.torrebex.clean3v2.entity.CustomCleanFileExt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileExt(@Nullable com.torrebex.clean3v2.entity.CustomCleanFileExt FileExt) {
        this.fileExt = FileExt;
        synchronized(this) {
            // ORed so a full-invalidate bit already pending stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock means a change made during the bind raises a new bit and a
            // new pass.
            mDirtyFlags = 0;
        }
        java.lang.String fileExtFileName = null;
        com.torrebex.clean3v2.entity.CustomCleanFileExt fileExt = this.fileExt;
        java.io.File fileExtFile = null;
        java.lang.String fileExtFormatSize = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (fileExt != null) {
                    // read fileExt.file
                    fileExtFile = fileExt.getFile();
                    // read fileExt.formatSize
                    fileExtFormatSize = fileExt.getFormatSize();
                }


                // Separate null check because fileExt may be set while its file is null; either
                // case leaves the name null, and only a null fileExt also leaves the size null.
                if (fileExtFile != null) {
                    // read fileExt.file.name
                    fileExtFileName = fileExtFile.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every dirty pass, since one bit covers the whole value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fileExtFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, fileExtFormatSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileExt
        flag 1 (0x2L): null
    flag mapping end*/
}
