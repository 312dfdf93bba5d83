/*
 * Binds the APK manager layout. The public constructor walks the view tree once into an eight-slot
 * array, and the private constructor casts each slot into a field. The clean button's click
 * handler follows the activity variable. setActivity marks bit 0x1 dirty and asks for a rebind,
 * and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the instance
 * lock. If either bit was set, it points a reused listener at the activity and sets that listener
 * on the button.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.ApkManagerActivity;

public class ApkManagerBindingImpl extends ApkManagerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the private constructor reads them as the root and the clean button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.big_file_list, 5);
        sViewsWithIds.put(R.id.llt_bottom, 6);
        sViewsWithIds.put(R.id.cb_all, 7);
    }
    // views
    private final TextView cleanButton;
    // listeners
    private ApkManagerBindingImpl.CleanClickListener cleanListener;

    public ApkManagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root, the clean button and the six id-mapped views in slots 2
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ApkManagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (CheckBox) bindings[7]
            , (LinearLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        // The clean button is kept in a private field because only this class sets its listener.
        // Its tag is cleared once its slot has been read.
        this.cleanButton = (TextView) bindings[1];
        this.cleanButton.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, so the first pass runs the
        // listener branch. With no activity set yet, that pass sets a null listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setActivity that arrives during this
        // pass re-marks 0x1, so the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApkManagerBindingImpl.CleanClickListener activityViewClickAndroidViewViewOnClickListener = null;
        com.dorratia.cn3.ui.activity.ApkManagerActivity activity = this.activity;

        // Mask 0x3 covers the activity bit 0x1 and the invalidate bit 0x2. For example,
        // invalidateAll followed by setActivity with no pass in between leaves 0x2 | 0x1 = 0x3,
        // and one pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // reuse one listener instance and point it at the current activity
                    ApkManagerBindingImpl.CleanClickListener listener = cleanListener;
                    if (listener == null) {
                        listener = new ApkManagerBindingImpl.CleanClickListener();
                        cleanListener = listener;
                    }
                    // The null check above means setValue only ever receives a non-null activity
                    // here, so it returns the listener itself.
                    activityViewClickAndroidViewViewOnClickListener = listener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    // When the activity is null, this runs with a null listener, which removes any
                    // earlier handler from the button.
                    this.cleanButton.setOnClickListener(activityViewClickAndroidViewViewOnClickListener);
        }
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
                // This overwrites the flags rather than ORing them, so a pending 0x1 is dropped.
                // 0x2 alone still passes the 0x3 mask, so the activity is read again anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id this layout uses for the activity variable. Any other id returns false,
        // telling the caller the variable was not accepted.
        if (3 == variableId) {
            setActivity((ApkManagerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(ApkManagerActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both bits reach the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public static class CleanClickListener implements android.view.View.OnClickListener{
        private ApkManagerActivity value;
        public CleanClickListener setValue(ApkManagerActivity value){
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the button's handler
            // instead of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this class, value is non-null whenever the listener is installed, because
            // executeBindings only calls setValue with a non-null activity.
            this.value.clean(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
