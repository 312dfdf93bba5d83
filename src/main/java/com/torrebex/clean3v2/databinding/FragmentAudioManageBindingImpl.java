/*
 * Connects the audio management layout to its fragment, adapter and ChooseListener. The setters
 * record viewModel as 0x1, fragment as 0x2 and adapter as 0x4, while invalidateAll records 0x8.
 * executeBindings snapshots and clears these bits, installs the title text's click listener only
 * on a full rebind, and rebinds the recycler view when the viewModel, adapter or full-rebind bit
 * is set. A click on the title calls confirmDelete on whatever fragment is set at that moment.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class FragmentAudioManageBindingImpl extends FragmentAudioManageBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 come from ids. The title text (slot 2) and recycler view (slot 1) are found
        // by binding tags, and slot 0 is the root, so mapBindings is asked for 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 4);
        sViewsWithIds.put(R.id.empty_placeholder, 5);
        sViewsWithIds.put(R.id.result_container, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The recycler view is kept on this class rather than on the base, and is assigned in the
     * constructor from slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // listeners
    @Nullable
    public  final android.view.View.OnClickListener callback;

    public FragmentAudioManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAudioManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickHandler(this, 1);
        // Narrows the all-ones initial value to 0x8, so the first executeBindings installs the
        // click listener and binds the recycler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each id is the one its setter passes to notifyPropertyChanged; any other id returns
        // false without touching state.
        if (6 == variableId) {
            setViewModel((ChooseListener) variable);
        }
        else if (7 == variableId) {
            setFragment((com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside the recycler mask 0xd, so swapping the fragment schedules a
            // rebind that changes no view. The click reads the new fragment directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot lets a setter that races with binding set its bit after the reset and
            // so trigger one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseListener viewModel = this.viewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setOnClickListener(this.titleText, callback);
        }
        // 0xd is 0x1 | 0x4 | 0x8. For example, after setFragment alone dirtyFlags is 0x2, 0x2 &
        // 0xd is 0, and bindRecycler is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, viewModel, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the null check and the call on the same object; a click before
        // setFragment has been called does nothing.
        com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.confirmDelete();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
