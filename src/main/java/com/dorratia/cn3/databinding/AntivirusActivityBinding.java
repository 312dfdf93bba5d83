/*
 * Binds the antivirus scan screen. The constructor collects the app bar, toolbar, scan page, radar
 * and random-text views, scan widget, scanned-file label, scroll view, virus section, virus list
 * and safety container from the root view. It passes them to AntivirusBaseBinding in that
 * constructor's parameter order, which is not slot order, and keeps the root layout privately. No
 * view reads a variable, so a rebind only clears dirty bits. hasPendingBindings stays true from
 * the constructor's invalidateAll until the first rebind runs.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public class AntivirusActivityBinding extends AntivirusBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers 1 to 11 decide where each view lands in the bindings array. Slot 0 is the
     * root, which is why the constructor asks for 12 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_bar, 1);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.top_bar, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.scan_page, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.radar_scan, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.random_text_view, 5);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.scan, 6);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.scan_file, 7);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.scroll_view, 8);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.llt_virus, 9);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.virus_list, 10);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.safety_container, 11);
    }

    private final RelativeLayout rootLayout;

    public AntivirusActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AntivirusActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order. For example, the
        // virus section from slot 9 comes second and the toolbar from slot 2 comes second to last.
        // If a slot number changes above, the matching cast here must change with it.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dorratia.cn3.widget.radar.RadarScanView) bindings[4]
            , (com.dorratia.cn3.widget.radar.RandomTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (com.dorratia.cn3.widget.VirusScanView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            );
        // Slot 0 holds the root view found by mapBindings, cast to RelativeLayout. A layout whose
        // root is another type fails here with ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 2 is recognized; every other id returns false.
            if (2 == variableId) {
                setActivity((com.dorratia.cn3.ui.activity.AntivirusActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.AntivirusActivity activity) {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use, so a
        // reset made on another thread is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. This turns hasPendingBindings true until the scheduled
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
