/*
 * Binds a web view screen whose toolbar shows a bound title. setTitle stores the string, sets
 * dirty bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes and
 * clears the bits under the lock and, if either bit is set, copies the title to the toolbar.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.torrebex.antivirus.supercleaner.R;

public class WebViewBinding extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Only the app bar and web view are found by id; slot 0, the root, and slot 1, the toolbar,
     * are found by binding tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.web_view, 3);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public WebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBinding, viewIdMap));
    }
    private WebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (WebView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar was found by its binding tag, so that tag is cleared too.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Example: setTitle("Help") leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and the toolbar
        // title becomes the stored string.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 29 is the title variable's id, which setVariable also matches.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 29 :
                // A non-String value makes this cast throw ClassCastException.
                setTitle((String) variable);
                return true;
        }
        return false;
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
