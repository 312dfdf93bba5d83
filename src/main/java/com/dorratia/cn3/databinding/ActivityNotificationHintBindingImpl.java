/*
 * Binds the notification hint layout (a text view, two image views and a switch button) to a
 * NotificationHintActivity variable that no view reads. The constructor collects five views into a
 * slot array, passes four of them to the SwitchItemBinding parent and clears the root's tag.
 * setActivity stores nothing and raises no flag. As a result, executeBindings only has to clear
 * the flags left by invalidateAll.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ActivityNotificationHintBindingImpl extends SwitchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids are listed out of slot order. Each view's slot comes from the number paired
        // with its id, not from its position in this block.
        sViewsWithIds.put(R.id.access_hint, 1);
        sViewsWithIds.put(R.id.app_logo, 2);
        sViewsWithIds.put(R.id.finger_hint, 4);
        sViewsWithIds.put(R.id.switcher_hint, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            );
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
        // Id 22 is accepted and reported as set, even though setActivity discards the value.
        if (22 == variableId) {
            setActivity((com.dorratia.cn3.ui.activity.NotificationHintActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dorratia.cn3.ui.activity.NotificationHintActivity Activity) {
        // Nothing in this layout is bound to the activity.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression depends on a variable, so a pass only needs to zero the flags for
        // hasPendingBindings to return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
