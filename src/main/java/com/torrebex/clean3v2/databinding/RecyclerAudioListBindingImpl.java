/*
 * Fills an audio file row from a LocalAudioFile. setFile stores the value, sets bit 0x1 under
 * synchronized(this) and requests a rebind. executeBindings then copies the file name, path and
 * formatted size into three text views. Two image views, found by id, are passed to the base class
 * but never written here. invalidateAll sets the full bit 0x2, which the constructor uses to fill
 * the row on the first pass.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.entity.LocalAudioFile;

public class RecyclerAudioListBindingImpl extends RecyclerAudioListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // document_icon and document_selected_state have no binding expression, so they are mapped
        // by id into slots 4 and 5.
        sViewsWithIds.put(R.id.document_icon, 4);
        sViewsWithIds.put(R.id.document_selected_state, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RecyclerAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, three text views at 1 to 3, and the two images mapped by id at
        // 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecyclerAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameters, so the slots are passed out of
        // order: 4, 1, 3, 5, 2.
        super(bindingComponent, root, 0
            ,(android.widget.ImageView) bindings[4]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.ImageView) bindings[5]
            ,(android.widget.TextView) bindings[2]
            );
        // Only the three text views are cleared here; the images mapped by id are left as they
        // are.
        this.fileNameView.setTag(null);
        this.filePathView.setTag(null);
        this.formatSizeView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask below treats it the same as a new
                // file.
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
        // 5 is the file variable id; any other id returns false and never reaches the cast.
        if (5 == variableId) {
            setFile((com.torrebex.clean3v2.entity.LocalAudioFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable LocalAudioFile File) {
        this.file = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String fileFilePath = null;
        java.lang.String fileFileName = null;
        com.torrebex.clean3v2.entity.LocalAudioFile file = null;
        java.lang.String fileFormatSize = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        file = this.file;

        // With a null file the three locals stay null and every text view is cleared, so a
        // recycled row never shows the previous file.
        if ((dirtyFlags & 0x3L) != 0) {
            if(file != null) {
                // read file.filePath
                fileFilePath = file.getFilePath();
                // read file.fileName
                fileFileName = file.getFileName();
                // read file.formatSize
                fileFormatSize = file.getFormatSize();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written together whenever 0x1 or 0x2 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, fileFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePathView, fileFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatSizeView, fileFormatSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
