/*
 * Creates the file row binding by finding the image and name views by id under a LinearLayout root
 * and passing them to the base class. With no variables or expressions in the layout, rebinding
 * only clears the single dirty bit set at construction.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;

public class FileManagerItemBindingImpl extends FileManagerItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These become slots 1 and 2 of the array mapBindings returns; slot 0 is the root, which
        // gives the count of 3 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_image, 1);
        sViewsWithIds.put(R.id.file_name, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FileManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FileManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the row for its first bind, overwriting the all-ones start value with 0x1;
        // hasPendingBindings stays true until executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
