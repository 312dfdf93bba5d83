/*
 * Connects the big files clean layout to a BigFilesCleanActivity so that a tap on the clean button
 * reaches the activity's clean method. The constructor maps nine views into an array and passes
 * them to the parent in its parameter order, then invalidateAll queues the first bind. setActivity
 * records the activity and marks bit 0x1. executeBindings takes and clears the flags, and if
 * either low bit was set it attaches a listener pointing at the current activity, or removes the
 * listener when there is no activity.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityBigFilesCleanBindingImpl extends BigFilesCleanBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 8; slot 0 is the coordinator root and slot 1 the clean button, and
        // the constructor casts both without an id entry.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.clean_progress_view, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.big_file_list, 6);
        sViewsWithIds.put(R.id.bottom_clean, 7);
        sViewsWithIds.put(R.id.llt_result_container, 8);
    }
    // cached click listener for activity::clean
    private ActivityBigFilesCleanBindingImpl.CleanClickListener mActivityCleanAndroidViewViewOnClickListener;

    public ActivityBigFilesCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 matches indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBigFilesCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.dorratia.cn3.widget.CleanProgressView) bindings[4]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        this.cleanButton.setTag(null);
        this.coordinatorLayout.setTag(null);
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
        // Only id 9 is accepted; other ids return false without touching the binding.
        if (9 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.BigFilesCleanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.BigFilesCleanActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORed so that a pending 0x2 is kept; executeBindings tests both bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratia.cn3.ui.activity.BigFilesCleanActivity Activity = mActivity;
        ActivityBigFilesCleanBindingImpl.CleanClickListener ActivityCleanAndroidViewViewOnClickListener = null;

        // Example: 0x2 from the constructor or 0x1 from setActivity both give a nonzero result
        // with mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // The single CleanClickListener is created the first time it is needed and is then
                // re-pointed at each new activity, so no new listener is made on each bind.
                if (Activity != null) {
                    // read activity::clean
                    ActivityCleanAndroidViewViewOnClickListener = (((mActivityCleanAndroidViewViewOnClickListener == null) ? (mActivityCleanAndroidViewViewOnClickListener = new ActivityBigFilesCleanBindingImpl.CleanClickListener()) : mActivityCleanAndroidViewViewOnClickListener).withActivity(Activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here detaches the previous one, so the button does nothing once the
            // activity is cleared.
            this.cleanButton.setOnClickListener(ActivityCleanAndroidViewViewOnClickListener);
        }
    }

    public static class CleanClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.activity.BigFilesCleanActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // Throws NullPointerException if the button is clicked before withActivity has set a
            // non-null value.
            this.value.clean(arg0); 
        }
        public CleanClickListener withActivity(com.dorratia.cn3.ui.activity.BigFilesCleanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // 0x1L: activity changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
