/*
 * Binds a content row with a RelativeLayout root. mapBindings fills six slots: the root, two
 * images, a content container, a title and a content text. The views go to ItemCleanOptionBinding,
 * and the root is kept here so its mapping tag can be cleared. No variables or observable fields
 * are bound, so executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ItemContentBinding extends ItemCleanOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_left, 1);
        sViewsWithIds.put(R.id.img_right, 2);
        sViewsWithIds.put(R.id.item_content, 3);
        // The title and content ids are read from the com.umeng.umcrash package's R class rather
        // than the app's own R.
        sViewsWithIds.put(com.umeng.umcrash.R.id.title, 4);
        sViewsWithIds.put(com.umeng.umcrash.R.id.content, 5);
    }

    private final android.widget.RelativeLayout root;

    public ItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order puts the content text (slot 5) first and the title (slot
        // 4) last; a swap here would put each text view into the other's parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // bindings[0] must be a RelativeLayout, or this cast throws ClassCastException.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; assigning it replaces the all-ones start value.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected void executeBindings() {
        // The pass writes nothing to views and only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
