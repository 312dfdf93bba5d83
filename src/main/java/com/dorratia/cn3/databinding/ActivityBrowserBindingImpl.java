/*
 * Finds the browser layout's views and keeps a binding that evaluates no expressions: setActivity
 * stores nothing and executeBindings only clears the dirty flags. The only state is mDirtyFlags,
 * which invalidateAll sets to 0x2 and executeBindings resets to 0, so hasPendingBindings is true
 * between a rebind request and the next bind.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from view ids; slot 0 is the RelativeLayout root, which is kept in
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBrowserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 4 matches the highest index used below, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBrowserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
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
        // Id 10 is accepted and passed to setActivity, which keeps nothing; other ids return
        // false.
        if (10 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.BrowserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.BrowserActivity Activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here can trigger a rebind.
        return false;
    }
}
