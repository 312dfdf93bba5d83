/*
 * Resolves the notification cleaner layout into five slots, passes four of them to the base class
 * and keeps the root privately. The public constructor builds the slot array from the view tree.
 * The private constructor casts the slots, hands them on, clears the root's tag and schedules the
 * first pass. With no expression to evaluate, executeBindings only clears the dirty flags, and
 * setVariable recognizes the activity variable without keeping it.
 */
package com.dorratia.cn3.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.widget.CleanProgressView;

public class NotificationCleanerBindingImpl extends NotificationCleanerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        // The top_bar id fills slot 2, which becomes the base class's toolBar field.
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.clean_progress_view, 3);
        sViewsWithIds.put(R.id.result_container, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public NotificationCleanerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationCleanerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: app bar from 1, progress view from 3,
        // frame from 4, toolbar from 2.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CleanProgressView) bindings[3]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view depends on a variable, so a pass only resets the flags to 0.
                this.mDirtyFlags = 0;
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
                // 0x2 replaces the all-ones start value. hasPendingBindings stays true until the
                // next pass clears it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the activity variable's id. Any other id returns false.
        if (21 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.NotificationCleanerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.NotificationCleanerActivity Activity) {
        // the variable is accepted but not bound to any view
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
