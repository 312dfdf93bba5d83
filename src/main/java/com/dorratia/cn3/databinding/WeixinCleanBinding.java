/*
 * Data-binding class for a coordinator layout with an app bar, a collapsing toolbar, a toolbar, a
 * nested scroll view, a result container, an included head layout and a clean button. Its one
 * variable, a WeixinOrQqCleanActivity under id 34, drives the button: setActivity marks bit 1
 * dirty and requests a rebind. executeBindings then attaches a reused CleanClickListener that
 * forwards clicks to the activity's clean method. The included head binding is invalidated,
 * checked and executed together with this one.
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
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.ui.activity.WeixinOrQqCleanActivity;

public class WeixinCleanBinding extends WeixinCleanBaseBinding {

    /**
     * Nine slots in total. The LinearLayout in slot 1 includes include_item_weixin_head, whose
     * binding is stored in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"include_item_weixin_head"}, new int[]{3}, new int[]{R.layout.include_item_weixin_head});
        viewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by view id and slots 0 to 3 by tag or include, so the indices in
        // the constructor's casts must stay in step with these numbers.
        viewsWithIds.put(R.id.app_bar, 4);
        viewsWithIds.put(R.id.collapsing_toolbar, 5);
        viewsWithIds.put(R.id.tool_bar, 6);
        viewsWithIds.put(R.id.sv_cache, 7);
        viewsWithIds.put(R.id.llt_container_result, 8);
    }

    /**
     * Created on the first bind that has an activity and reused afterwards, so the button keeps
     * getting the same listener object.
     */
    private CleanClickListener clickListener;

    /**
     * -1 until invalidateAll sets 2; setActivity ORs in 1, and executeBindings tests both bits
     * with the mask 0x3.
     */
    private long dirtyFlags = -1L;

    private final CacheItemBaseBinding includedHead;
    private final TextView cleanButton;

    public WeixinCleanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private WeixinCleanBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4], (CollapsingToolbarLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[8], (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[7], (Toolbar) bindings[6]);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.includedHead = (CacheItemBaseBinding) bindings[3];
        setContainedBinding(this.includedHead);
        this.cleanButton = (TextView) bindings[2];
        this.cleanButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 marks the activity as changed; notifyPropertyChanged(34) notifies observers of variable 34 and requestRebind()
     * schedules a rebind.
     */
    public void setActivity(WeixinOrQqCleanActivity activity) {
        // activity is a base-class field; storing it before marking the flag ensures the next
        // executeBindings reads the new value.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 34 is the variable id of the activity
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    // Executes the pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a change made while binding runs raises
        // them again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CleanClickListener activityCleanAndroidViewViewOnClickListener = null;
        WeixinOrQqCleanActivity activity = this.activity;

        // Worked case: after construction the flags are 2, and 2 & 0x3 = 2, so this branch runs;
        // after setActivity bit 1 is set and 3 & 0x3 = 3. With a null activity, the local listener
        // stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                if (this.clickListener == null) {
                    this.clickListener = new CleanClickListener();
                }
                // withActivity returns null for a null activity, but here the activity is
                // non-null, so this always yields the shared listener.
                activityCleanAndroidViewViewOnClickListener = this.clickListener.withActivity(activity);
            }
        }
        // Uses the same mask as above, so the listener is reapplied only after a full invalidation
        // or an activity change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cleanButton.setOnClickListener(activityCleanAndroidViewViewOnClickListener);
        }
        // Runs the included head's pending bindings after this layout's own, on every pass
        // whatever the flags.
        executeBindingsOn(includedHead);
    }

    // Reports whether this binding or the included one has pending bindings.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head also counts, so a rebind is not skipped when only the
        // head changed.
        if (includedHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Invalidates all bindings, including the included layout, and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the head too ensures a full refresh also refreshes the included layout.
        includedHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted, and the cast throws ClassCastException for a value of another
        // type. Other ids return false so the caller knows the variable was not used.
        if (34 == variableId) {
            setActivity((WeixinOrQqCleanActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Holds the activity so the button click can be forwarded to it; reusing one instance avoids a
     * new listener object on each bind.
     */
    public static class CleanClickListener implements android.view.View.OnClickListener {
        private WeixinOrQqCleanActivity value;

        public CleanClickListener withActivity(WeixinOrQqCleanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View androidViewView) {
            // value is non-null whenever executeBindings attached this listener, because there
            // withActivity is only reached with a non-null activity.
            this.value.clean(androidViewView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
