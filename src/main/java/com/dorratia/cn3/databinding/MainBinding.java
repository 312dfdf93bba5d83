/*
 * Data-binding class for a layout whose RelativeLayout root holds a TabLayout with id main_tab and
 * a ViewPager with id main_vp, both passed to TabPagerBaseBinding. It accepts an activity variable
 * under id 18, but setActivity discards it. Pending work is therefore only a dirty flag, which
 * executeBindings clears.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.MainActivity;

public class MainBinding extends TabPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The tab and pager take slots 1 and 2 and the root takes slot 0, so mapBindings is asked
        // for 3 entries and the constructor casts bindings[1] and bindings[2]. Changing these
        // numbers means changing both places.
        viewsWithIds.put(R.id.main_tab, 1);
        viewsWithIds.put(R.id.main_vp, 2);
    }

    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 2.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout root;

    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MainBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The layout binds nothing from the activity.
    public void setActivity(MainActivity activity) {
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
            // Any nonzero value makes hasPendingBindings return true, and executeBindings resets
            // it to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 18, where the value is cast to MainActivity; a value of another
        // type under that id throws ClassCastException. Any other id returns false.
        boolean variableSet = true;
        // 18 is the variable id of the activity
        if (18 == variableId) {
            setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
