/*
 * Binds the micro video cleaning screen and wires its clean button to the activity. setActivity
 * stores the activity, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots
 * and clears the flags under the lock. When bit 0x1 or 0x2 is set, it builds or reuses one
 * CleanClickListener aimed at the activity and installs it on the button. With no activity, the
 * button gets a null listener.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class MicroVideoCleanActivityBinding extends MicroVideoCleanBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 2 here. Slot 0 is the coordinator root and slot 1 is the clean button, which
     * is not located through this id table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.app_bar, 2);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.tool_bar, 4);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.llt_container, 5);
        sViewsWithIds.put(com.torrebex.antivirus.supercleaner.R.id.cb_all, 6);
    }

    private final TextView cleanButton;
    /**
     * Created on the first rebind that has an activity and reused afterwards, so later rebinds
     * only repoint it.
     */
    private CleanClickListener clickListener;

    public MicroVideoCleanActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MicroVideoCleanActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The coordinator layout from slot 0 is both the root and a base-class field.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        // The base constructor has already assigned coordinatorLayout, so it can be used here.
        this.coordinatorLayout.setTag(null);
        this.cleanButton = (android.widget.TextView) bindings[1];
        this.cleanButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setActivity that lands during this pass
            // sets fresh bits and requests another rebind, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the listener below is built from one consistent reference.
        com.dorratia.cn3.ui.activity.MicroVideoCleanActivity activity = this.activity;
        android.view.View.OnClickListener activityCleanAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers bit 0x1 from setActivity and bit 0x2 from invalidateAll. Example:
        // right after construction the flags are 0x2, 0x2 & 0x3 = 2, so this block runs and leaves
        // the listener null until an activity is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the activity is null, the listener stays null and no CleanClickListener is
                // created.
                if (activity != null) {
                    // read activity::clean
                    activityCleanAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new CleanClickListener()) : clickListener).withActivity(activity));
                }
        }
        // Same mask as above, so the button is updated on every pass that recomputed the listener,
        // including clearing it to null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cleanButton.setOnClickListener(activityCleanAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Variable id 19 is the activity; other ids return false.
            if (19 == variableId) {
                setActivity((com.dorratia.cn3.ui.activity.MicroVideoCleanActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.MicroVideoCleanActivity activity) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 also
        // sees the new activity.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property change observers of this binding that variable 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which still falls inside the 0x3 mask, so the click
                // listener is recomputed on the next pass.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to the activity's clean method. A single instance is kept per binding and
     * reused.
     */
    public static class CleanClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.activity.MicroVideoCleanActivity activity;

        public CleanClickListener withActivity(com.dorratia.cn3.ui.activity.MicroVideoCleanActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller installs no click listener.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.clean(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
