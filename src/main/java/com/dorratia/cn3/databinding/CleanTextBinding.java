/*
 * Data-binding class for a layout whose root is a LinearLayout holding one TextView with id
 * tv_clean, which it passes to TitleItemBaseBinding. The layout declares no variables, so binding
 * only clears a dirty flag and setVariable accepts any id.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class CleanTextBinding extends TitleItemBaseBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Puts tv_clean in slot 1; the root takes slot 0, which is why mapBindings is asked for 2
        // slots and the constructor casts bindings[1].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_clean, 1);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until invalidateAll in the constructor
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout root;

    public CleanTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CleanTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, after which setRootTag records this
        // binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Executes the pending bindings.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Invalidates all bindings and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because the layout has no variables
        // to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
