/*
 * Binds the battery saver layout to a BatterySaverActivity so that tapping the clean button calls
 * the activity's clean method. The constructor maps the views, then invalidateAll queues the first
 * bind; setActivity stores the activity and marks a dirty bit, and executeBindings later takes and
 * clears the bits and attaches a cached CleanClickListener. mDirtyFlags is the shared state, and
 * every method reads and writes it under the binding's own lock.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityBatterySaverBindingImpl extends ActivityBatterySaverBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 12; slot 0 is the coordinator root and slot 1 the clean
        // button, which the constructor casts without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.sv_cache, 6);
        sViewsWithIds.put(R.id.save_count, 7);
        sViewsWithIds.put(R.id.llt_process_container, 8);
        sViewsWithIds.put(R.id.llt_progress, 9);
        sViewsWithIds.put(R.id.cpb_progress, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.llt_resul_container, 12);
    }
    // cached click listener for activity::clean
    private ActivityBatterySaverBindingImpl.CleanClickListener mActivityCleanAndroidViewViewOnClickListener;

    public ActivityBatterySaverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBatterySaverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (com.dorratia.cn3.widget.BatteryView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.cleanButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value of
        // mDirtyFlags with 0x2 and queues the first bind.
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
        // Only id 8 is accepted and other ids return false; a value of another type for id 8
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.BatterySaverActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.BatterySaverActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORed in so that a pending full-rebind bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setActivity that arrives during
            // the bind sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratia.cn3.ui.activity.BatterySaverActivity Activity = mActivity;
        ActivityBatterySaverBindingImpl.CleanClickListener ActivityCleanAndroidViewViewOnClickListener = null;

        // Example: the flags are 0x2 after construction and 0x3 after setActivity, and both pass
        // the 0x3 mask; with a null activity the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Activity != null) {
                    // read activity::clean
                    ActivityCleanAndroidViewViewOnClickListener = (((mActivityCleanAndroidViewViewOnClickListener == null) ? (mActivityCleanAndroidViewViewOnClickListener = new ActivityBatterySaverBindingImpl.CleanClickListener()) : mActivityCleanAndroidViewViewOnClickListener).withActivity(Activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null here removes any earlier listener, so clicks stop reaching the old activity.
            this.cleanButton.setOnClickListener(ActivityCleanAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click, with the clicked view, to the stored activity's clean method.
     */
    public static class CleanClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.activity.BatterySaverActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clean(arg0); 
        }
        public CleanClickListener withActivity(com.dorratia.cn3.ui.activity.BatterySaverActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller sets no listener rather than one
            // whose onClick would throw.
            return value == null ? null : this;
        }
    }
    // 0x1L: activity changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }
}
