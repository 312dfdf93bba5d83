/*
 * Binds a file list row to a java.io.File by showing the file's name in fileNameText. setFile
 * stores the file and raises flag 0x1, and invalidateAll sets flag 0x2; each then schedules
 * executeBindings. That pass takes and clears the flags under the lock and writes the name into
 * the text view, or null when no file is set. The other row views are only exposed and are never
 * written here.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ItemFileBindingImpl extends ItemFileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (the name view) are not
        // listed; their tags are cleared in the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_logo, 2);
        sViewsWithIds.put(R.id.file_hint, 3);
        sViewsWithIds.put(R.id.file_size, 4);
        sViewsWithIds.put(R.id.bool_delete_checked, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ItemFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.fileNameText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled. It is also the id that setFile reports through
        // notifyPropertyChanged.
        if (14 == variableId) {
            setFile((java.io.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(java.io.File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setFile call made during this pass raises a new flag
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.io.File file = mFile;
        java.lang.String fileNameFile = null;

        // Example: for a File created as new File(dir, "a.txt") and set after binding, the flags
        // are 0x1. The mask test passes and fileNameFile becomes "a.txt". With no file it stays
        // null, and null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (file != null) {
                    // read file.name
                    fileNameFile = file.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileNameFile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
