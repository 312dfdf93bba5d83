/*
 * Connects the antivirus screen's layout to its fragment, adapter and ChooseListener. Each setter
 * stores its value, sets its own dirty bit (fragment 0x1, viewModel 0x2, adapter 0x4) and
 * schedules a rebind. executeBindings later snapshots and clears the bits and applies only the
 * bindings whose inputs changed. Bit 0x8 means a full rebind and is the only bit that installs the
 * click listener on the status text; that listener calls navigateUp on the current fragment.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.base.BaseCleanFragment;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

public class FragmentAntivirusBindingImpl extends FragmentAntivirusBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 3 to 9. Slots 1 and 2 (status text and recycler view) are
        // located through binding tags instead, and slot 0 is the root, hence the count of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 4);
        sViewsWithIds.put(R.id.scan_progress, 5);
        sViewsWithIds.put(R.id.scan_hint, 6);
        sViewsWithIds.put(R.id.anti_frame, 7);
        sViewsWithIds.put(R.id.anti_view, 8);
        sViewsWithIds.put(R.id.no_virus, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public  final android.view.View.OnClickListener callback;

    public FragmentAntivirusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAntivirusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.torrebex.clean3v2.widget.AntiView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Resets the binding tag that mapBindings read to find this view.
        this.statusText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickHandler(this, 1);
        // Sets only the full-rebind bit 0x8, replacing the all-ones initial value, so the first
        // executeBindings both installs the listener and binds the recycler.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id leaves
        // state untouched and makes the method return false.
        if (2 == variableId) {
            setFragment((com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment) variable);
        }
        else if (50 == variableId) {
            setViewModel((ChooseListener) variable);
        }
        else if (49 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment matters only at click time, because the click reads this.fragment when
            // it happens. So bit 0x1 lies outside the recycler mask 0xe.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChooseListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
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
            // Reading and clearing under the lock means a setter racing with this method adds its
            // bit afterwards and causes another rebind, rather than having its bit lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseListener viewModel = this.viewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setOnClickListener(this.statusText, callback);
        }
        // 0xe covers viewModel (0x2), adapter (0x4) and full rebind (0x8). For example, a lone
        // setViewModel leaves dirtyFlags at 0x2, so the recycler is rebound while the click
        // listener is left as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, viewModel, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The assignment to BaseCleanFragment compiles because AntiVirusFragment is a subclass of
        // it. Reading the field once into a local keeps the null check and the call on the same
        // object.
        BaseCleanFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.navigateUp();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
