/*
 * Binds a check row holding a title text and a check box, built on JunkItemBaseBinding. The
 * constructor fills three slots from the view tree and passes slots 1 and 2 to the base class.
 * Since the layout declares no variables, invalidateAll and executeBindings only set and clear one
 * dirty bit.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class CheckItemBinding extends JunkItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * The app name lands in slot 1 and the delete check box in slot 2; slot 0 is the root, found
     * by its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_name, 1);
        viewIdMap.put(R.id.cb_del, 2);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public CheckItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBinding, viewIdMap));
    }
    private CheckItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the binding tag from the root once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
