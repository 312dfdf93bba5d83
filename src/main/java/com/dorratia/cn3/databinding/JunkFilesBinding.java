/*
 * Binds the junk files screen and wires its clean button to the JunkFilesActivity. setActivity
 * stores the activity, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings snapshots and clears the bits under the lock. If either bit was set, it points
 * the button at a shared CleanClickListener bound to the activity, or at no listener when the
 * activity is null. A click then calls the activity's clean method with the clicked view.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.JunkFilesActivity;
import com.dorratia.cn3.widget.CleanProgressView;

public class JunkFilesBinding extends JunkFilesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    /**
     * Slots 2 to 9 come from view ids; slot 0 (the coordinator root) and slot 1 (the clean button)
     * are found by their binding tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.collapsing_toolbar, 3);
        viewIdMap.put(R.id.rlt_clean_view, 4);
        viewIdMap.put(R.id.clean_progress_view, 5);
        viewIdMap.put(R.id.tool_bar, 6);
        viewIdMap.put(R.id.sv_cache, 7);
        viewIdMap.put(R.id.llt_type_container, 8);
        viewIdMap.put(R.id.llt_resul_container, 9);
    }
    /**
     * Created once on first need and rebound on each rebind, so a new activity reuses the same
     * listener object.
     */
    private CleanClickListener clickHandler;

    private long dirtyFlags = -1L;
    public JunkFilesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includeBinding, viewIdMap));
    }
    private JunkFilesBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[1]
            , (CleanProgressView) bindings[5]
            , (CollapsingToolbarLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (NestedScrollView) bindings[7]
            , (Toolbar) bindings[6]
            );
        // Clears the binding tags on the two views that mapBindings found by tag.
        this.cleanButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setActivity arriving
            // during the rebind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JunkFilesBinding.CleanClickListener activityCleanAndroidViewViewOnClickListener = null;
        JunkFilesActivity activity = this.activity;
        // Bit 0 marks a new activity, bit 1 a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                if (activity != null) {
                    // This line is only reached with a non-null activity, so bind returns the
                    // handler itself; with a null activity the listener stays null. Example: after
                    // setActivity(a) the flags are 0x1, 0x1 & 0x3 is nonzero, and the button gets
                    // the handler bound to a.
                    activityCleanAndroidViewViewOnClickListener = ((clickHandler == null) ? (clickHandler = new JunkFilesBinding.CleanClickListener()) : clickHandler).bind(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cleanButton.setOnClickListener(activityCleanAndroidViewViewOnClickListener);
        }
    }

    public void setActivity(JunkFilesActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 16 is the variable id that setVariable also matches; the two must agree.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 16 :
                // A value that is not a JunkFilesActivity makes this cast throw
                // ClassCastException.
                setActivity((JunkFilesActivity) variable);
                return true;
        }
        // Any other id is reported as not handled.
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
    public static class CleanClickListener implements android.view.View.OnClickListener{
        private JunkFilesActivity activity;
        public CleanClickListener bind(JunkFilesActivity value) {
            this.activity = value;
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clean(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
