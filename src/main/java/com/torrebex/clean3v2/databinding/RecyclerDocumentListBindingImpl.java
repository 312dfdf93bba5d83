/*
 * Shows a LocalDocumentFile in a document row: its file name, path and formatted size go into
 * three TextViews. The icon and selected-state images are only found by id and held.
 * setDocumentFile, or setVariable with id 18, stores the value, raises dirty bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock and, when bit 0x1 or 0x2 is
 * set, reads all three strings and writes them. invalidateAll in the constructor sets 0x2, so the
 * texts are first bound as null.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerDocumentListBindingImpl extends RecyclerDocumentListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and selected-state views are found by id into slots 4 and 5; slots 0 to 3 are
        // found by tag.
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.document_icon, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.document_selected_state, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;

    public RecyclerDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root layout 0, three text views 1 to 3, two image views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecyclerDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The three text views were found by tag, so their tags are cleared now that fields hold
        // them.
        this.fileNameText.setTag(null);
        this.filePathText.setTag(null);
        this.fileSizeText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Inside this constructor, the bare root is the View parameter, which shadows the
        // RelativeLayout field assigned just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 test in executeBindings.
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
        // 18 is this layout's id for documentFile; other ids return false.
        if (18 == variableId) {
            setDocumentFile((com.torrebex.clean3v2.entity.LocalDocumentFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocumentFile(@Nullable com.torrebex.clean3v2.entity.LocalDocumentFile DocumentFile) {
        this.documentFile = DocumentFile;
        synchronized(this) {
            // ORed so it does not wipe a pending full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Reading and zeroing together means a setter that fires during the bind schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.torrebex.clean3v2.entity.LocalDocumentFile documentFile = this.documentFile;
        java.lang.String documentFileFileName = null;
        java.lang.String documentFileFormatSize = null;
        java.lang.String documentFileFilePath = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null documentFile leaves all three strings null, so every text is cleared.
                if (documentFile != null) {
                    // read documentFile.fileName
                    documentFileFileName = documentFile.getFileName();
                    // read documentFile.filePath
                    documentFileFilePath = documentFile.getFilePath();
                    // read documentFile.formatSize
                    documentFileFormatSize = documentFile.getFormatSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, documentFileFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePathText, documentFileFilePath);
            // The three texts always change together because a single bit covers the whole
            // document.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeText, documentFileFormatSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): documentFile
        flag 1 (0x2L): null
    flag mapping end*/
}
