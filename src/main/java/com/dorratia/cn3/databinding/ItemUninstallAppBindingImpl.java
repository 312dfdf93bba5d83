/*
 * Shows an AppInfo's app name in an uninstall list row. setAppInfo, or setVariable with id 4,
 * stores the AppInfo and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the bits, reads getAppName when either bit is set and writes the result to the name
 * view. The icon, size and uninstall button are located but not bound here.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ItemUninstallAppBindingImpl extends ItemUninstallAppBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view has no entry and takes slot 1, as the cast in the constructor shows; the
        // three ids listed fill slots 2 to 4.
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.app_size, 3);
        sViewsWithIds.put(R.id.tv_uninstall, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemUninstallAppBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUninstallAppBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.appName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Only id 4 is accepted; a value that is not an AppInfo fails the cast.
        if (4 == variableId) {
            setAppInfo((com.dorratia.cn3.bean.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppInfo(com.dorratia.cn3.bean.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            // ORed in so that a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInfoAppName = null;
        com.dorratia.cn3.bean.AppInfo appInfo = mAppInfo;

        // Example: 0x1 after setAppInfo or 0x2 after invalidateAll both pass the 0x3 mask; a null
        // appInfo leaves the name null, and that null is then written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appInfo != null) {
                    // read appInfo.appName
                    appInfoAppName = appInfo.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the data binding text adapter, which skips the update when the new text
            // equals the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appInfoAppName);
        }
    }
    // 0x1L: appInfo changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
