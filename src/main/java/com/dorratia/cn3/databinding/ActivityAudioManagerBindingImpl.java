/*
 * Connects the audio manager layout to an AudioManagerActivity so that tapping one text view calls
 * the activity's clean method. The constructor collects the layout's views into a slot array,
 * hands them to the parent and marks the binding dirty. setActivity stores the activity and raises
 * flag 0x1. On each rebind, executeBindings takes and clears the flags under the lock. It then
 * wraps the activity in a reused AudioManagerClickListener and attaches it to the text view, or
 * attaches null when no activity is set.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityAudioManagerBindingImpl extends ActivityAudioManagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Slot 0 (the root) and slot 1 (the
     * clickable text view) have no entry here; instead, their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.big_file_list, 5);
        sViewsWithIds.put(R.id.llt_bottom, 6);
        sViewsWithIds.put(R.id.cb_all, 7);
    }
    // views
    private final android.widget.TextView mboundView1;
    // variables
    private AudioManagerClickListener mActivityCleanAndroidViewView;

    public ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A pass is scheduled straight away, so the text view's listener is set on the first
        // rebind, to null while no activity is held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. 0x2 alone is enough,
                // because executeBindings tests against the mask 0x3.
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
        // Any other id leaves the binding unchanged and returns false, telling the caller the
        // variable is not part of this layout.
        if (7 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.AudioManagerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.AudioManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so nothing is observed and this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setActivity call made
            // during this pass raises a new flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratia.cn3.ui.activity.AudioManagerActivity activity = mActivity;
        AudioManagerClickListener activityCleanAndroidViewViewObject = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this
        // block runs. After a later setActivity they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused. With no activity, the local
                // stays null, so the setOnClickListener call below removes any earlier handler.
                if (activity != null) {
                    // read activity::clean
                    activityCleanAndroidViewViewObject = (((mActivityCleanAndroidViewView == null) ? (mActivityCleanAndroidViewView = new AudioManagerClickListener()) : mActivityCleanAndroidViewView).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(activityCleanAndroidViewViewObject);
        }
    }
    // Listener Stub Implementations
    public static class AudioManagerClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.activity.AudioManagerActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener.
         */
        public AudioManagerClickListener setValue(com.dorratia.cn3.ui.activity.AudioManagerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clean(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
