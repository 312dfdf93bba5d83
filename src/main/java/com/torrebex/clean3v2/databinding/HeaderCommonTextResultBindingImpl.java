/*
 * Finds the result text view in an inflated header and runs the usual binding cycle with nothing
 * to write. Construction maps the tree once, passes slot 1 as textView and queues a first pass.
 * executeBindings only resets mDirtyFlags, so hasPendingBindings reports false after that pass
 * until invalidateAll marks it dirty again. Text placed in the view from outside is never touched
 * by a rebind.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

/**
 * Header with no variables or expressions; it only locates textView, so rebinding just clears the
 * flags.
 */
public class HeaderCommonTextResultBindingImpl extends HeaderCommonTextResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here and the bindings[1] cast below must stay equal.
        sViewsWithIds.put(R.id.result_text, 1);
    }

    public HeaderCommonTextResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HeaderCommonTextResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, hence the zero and an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears the "layout/header_common_text_result_0" tag left after mapping.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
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
        // No variables, so every id is unknown here.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that invalidateAll writes under.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
