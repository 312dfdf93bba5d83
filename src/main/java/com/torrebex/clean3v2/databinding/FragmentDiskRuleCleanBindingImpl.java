/*
 * Connects the rule-based disk clean layout to three variables. The constructor maps the view tree
 * into an eight-slot array, passes the typed views up and creates a click callback. The setters
 * and invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * consumes the bits: a change to the adapter or cleanModel, or a full invalidation, re-runs
 * RecyclerBindingAdapters.bindRecycler, while the result text's click listener is attached only on
 * a full invalidation. A click then calls cleanCache on the fragment stored at that moment.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.diskclean.DiskRuleCleanFragment;
import com.torrebex.clean3v2.widget.CleanProgressView;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class FragmentDiskRuleCleanBindingImpl extends FragmentDiskRuleCleanBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 (the list and the result text) are not listed; mapBindings finds them
        // through their binding tags, and these ids fill the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 4);
        sViewsWithIds.put(R.id.clean_progress_view, 5);
        sViewsWithIds.put(R.id.empty_placeholder, 6);
        sViewsWithIds.put(R.id.clean_result, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;

    public FragmentDiskRuleCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 through 7, the highest being the result container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentDiskRuleCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (CleanProgressView) bindings[5]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list and the result text had binding tags that mapBindings read; clearing those tags
        // frees them.
        this.recyclerView.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Called after mCallback4 is assigned, so the first executeBindings attaches a non-null
        // listener. The flags become 0x8, replacing the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards bits set earlier. That is harmless, because 0x8 alone
                // passes both checks in executeBindings, so the list and the listener are still
                // bound with the current variables.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 17 for the fragment,
        // 8 for cleanModel and 1 for the adapter. Unknown ids return false without changing
        // anything, and a value of the wrong type for a known id fails its cast with a
        // ClassCastException.
        if (17 == variableId) {
            setFragment((DiskRuleCleanFragment) variable);
        }
        else if (8 == variableId) {
            setCleanModel((ChooseListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DiskRuleCleanFragment Fragment) {
        // The fragment bit 0x1 lies outside both masks in executeBindings, so setting the fragment
        // never re-runs the list binding; the click path reads mFragment directly instead.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCleanModel(@Nullable ChooseListener CleanModel) {
        // Bit 0x2 falls inside mask 0xe, so a new listener re-runs bindRecycler with the current
        // adapter.
        this.mCleanModel = CleanModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Bit 0x4 also falls inside mask 0xe. If the adapter and cleanModel are both set before
        // the rebind runs, both bits are consumed in one pass and bindRecycler receives the two
        // values together.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; bits set after this point stay for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // cleanModel
        ChooseListener cleanModel = mCleanModel;
        // adapter
        RecyclerView.Adapter adapter = mAdapter;

        // 0xe is 0x2 | 0x4 | 0x8. Example: flags 0x5 (fragment and adapter) give 0x5 & 0xe = 0x4,
        // so bindRecycler runs; flags 0x1 give 0 and it is skipped. Either value passed on may be
        // null if its setter was never called.
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, cleanModel, null, null);
        }
        // Only a full invalidation re-attaches the click listener; changes to variables leave it
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setOnClickListener(this.resultText, this.mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment
        DiskRuleCleanFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // Without a fragment the click is ignored; otherwise cleanCache runs on the fragment
        // stored at click time.
        if (fragmentJavaLangObjectNull) {



            fragment.cleanCache();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): cleanModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
