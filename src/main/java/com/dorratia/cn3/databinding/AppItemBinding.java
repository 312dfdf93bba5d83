/*
 * Binds one app row layout. mapBindings returns a five-slot array: the LinearLayout root sits in
 * slot 0, and the icon, name, size and checkbox sit in slots 1–4. The four row views go to
 * AppItemBindingBase. The root is held here so its mapping tag can be cleared. No variable feeds
 * any view, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class AppItemBinding extends AppItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.app_size, 3);
        sViewsWithIds.put(R.id.cb_del, 4);
    }

    /**
     * Same name as the constructor parameter; in the constructor, the unqualified root passed to
     * setRootTag is the parameter, not this field.
     */
    private final android.widget.LinearLayout root;

    public AppItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        // bindings[0] is the top view of the layout; the cast throws ClassCastException if that
        // view is not a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses only bit 0x1; assigning it replaces the all-ones start value.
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
        synchronized(this) {
            // There are no views to update, so clearing the flag is what makes hasPendingBindings
            // return false.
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
