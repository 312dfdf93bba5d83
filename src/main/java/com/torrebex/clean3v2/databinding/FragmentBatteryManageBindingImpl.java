/*
 * Connects the battery management layout to its fragment. The constructor maps the inflated view
 * tree into a nine-slot array, hands the typed views to the base class and creates one click
 * callback. Changes are tracked as bits in mDirtyFlags: setFragment and invalidateAll set bits and
 * request a rebind, and executeBindings later consumes them, attaching the manage button's click
 * listener only after a full invalidation. A click on that button calls cleanApps on whatever
 * fragment is stored at click time.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.batterymanager.BatteryManageFragment;
import com.torrebex.clean3v2.widget.BatteryView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import callback.ClickHandler;

import bindingadapter.ViewBinder;

public class FragmentBatteryManageBindingImpl extends FragmentBatteryManageBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 (the root) and slot 1 (the manage
        // button) are not listed, so mapBindings fills them from the layout's binding tags. The
        // title bar id comes from another library's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapse, 3);
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 5);
        sViewsWithIds.put(R.id.sv_cache, 6);
        sViewsWithIds.put(R.id.battery_app_container, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentBatteryManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size and must exceed the largest slot index used, which is 8 for the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentBatteryManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (BatteryView) bindings[4]
            , (Button) bindings[1]
            , (CollapsingToolbarLayout) bindings[3]
            , (ProgressBar) bindings[8]
            , (NestedScrollView) bindings[6]
            , (Toolbar) bindings[5]
            );
        // Clears the binding tag that mapBindings read, leaving the view's tag free for other
        // uses.
        this.manageButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs last so that the first rebind sees every view and mCallback1 already set. It also
        // replaces the all-ones initial value of mDirtyFlags with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending fragment bit 0x1 is dropped; nothing is lost,
        // because executeBindings acts only on 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1, although that bit on its own makes
            // executeBindings do nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setFragment passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding untouched.
        if (27 == variableId) {
            setFragment((BatteryManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BatteryManageFragment Fragment) {
        // The field is written before the flag, so the requested rebind sees the new fragment. The
        // click handler reads this field on each click, so a new fragment takes effect without
        // re-attaching the listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set by another thread after this
        // point stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setFragment alone the flags are 0x1, 0x1 & 0x2 is 0, and the listener is
        // not re-attached. After invalidateAll the flags are 0x2 and the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBinder.setOnClickListener(this.manageButton, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fragment
        BatteryManageFragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        FragmentJavaLangObjectNull = (Fragment) != (null);
        // A click with no fragment set does nothing; otherwise cleanApps runs on the fragment
        // stored at click time.
        if (FragmentJavaLangObjectNull) {



            Fragment.cleanApps();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
