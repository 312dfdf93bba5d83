/*
 * Binds a document screen made of an app bar, toolbar, tabs and a view pager inside a root
 * LinearLayout. mapBindings fills five slots, and the private constructor passes them to
 * PagerToolbarBinding, which keeps the pager, tabs and toolbar as public fields. The rebind cycle
 * has nothing to set beyond one dirty bit.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torrebex.antivirus.supercleaner.R;

public class DocumentPagerBinding extends PagerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Ids map to slots 1 to 4; the root in slot 0 comes from its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.top_bar, 2);
        viewIdMap.put(R.id.document_tabs, 3);
        viewIdMap.put(R.id.document_page, 4);
    }
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public DocumentPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeBinding, viewIdMap));
    }
    private DocumentPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor out of numeric order (1, 4, 3, 2) because its
        // parameters run app bar, pager, tabs, toolbar.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager) bindings[4]
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so hasPendingBindings is true until executeBindings
        // clears it.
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
