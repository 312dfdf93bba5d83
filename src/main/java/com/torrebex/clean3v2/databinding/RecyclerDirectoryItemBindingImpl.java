/*
 * Binds a FileTree to a list row: the name TextView shows the tree's name, and the icon ImageView
 * is only looked up, never written. setFileTree, or setVariable with id 20, stores the object,
 * raises dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock and pushes the text. The constructor's invalidateAll sets bit 0x2, so the first
 * pass runs even when no FileTree has been set, and the name is then set to null.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerDirectoryItemBindingImpl extends RecyclerDirectoryItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the icon view into slot 2 of the array that mapBindings fills; the root and name
        // views are not listed here and are found through their view tags instead.
        sViewsWithIds.put(androidx.loader.R.id.icon, 2);
    }

    public RecyclerDirectoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size, one slot per view: root layout 0, name 1, icon 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerDirectoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags only served the lookup, so they are cleared once the views are held in fields.
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so everything is rebound.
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
        // 20 is this layout's id for fileTree; any other id returns false, so the caller learns
        // this binding has no such variable.
        if (20 == variableId) {
            setFileTree((com.torrebex.clean3v2.entity.FileTree) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileTree(@Nullable com.torrebex.clean3v2.entity.FileTree FileTree) {
        this.fileTree = FileTree;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 20 changed before the rebind is
        // requested.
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
            // Copying and zeroing inside the lock means a setter that runs during the bind raises
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileTreeName = null;
        com.torrebex.clean3v2.entity.FileTree fileTree = this.fileTree;

        // The mask covers both bits; after setFileTree alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fileTree != null) {
                    // read fileTree.name
                    fileTreeName = fileTree.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null FileTree leaves fileTreeName null, so the row's text is cleared rather than
            // left from a recycled item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, fileTreeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileTree
        flag 1 (0x2L): null
    flag mapping end*/
}
