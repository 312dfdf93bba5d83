/*
 * Wires a video management screen: a RecyclerView bound to an adapter and a ChooseListener model,
 * and a button whose clicks call VideoManageFragment.cleanVideos. Each setter records its
 * variable, sets a dirty bit (model 0x1, fragment 0x2, adapter 0x4; invalidateAll uses 0x8) and
 * requests a rebind. executeBindings attaches the single ClickHandler only on a full invalidation,
 * and rebinds the list when the model, the adapter or a full invalidation is pending. The click
 * path reads the fragment field when the click happens, so a new fragment needs no rebind.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.videomanage.VideoManageFragment;

import callback.ClickHandler;

import bindingadapter.ClickBindingAdapters;
import bindingadapter.RecyclerBindingAdapters;

public class FragmentVideoManageBindingImpl extends FragmentVideoManageBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots 3 to 9 of the
        // mapBindings array; slots 0 to 2 hold the tagged root layout, RecyclerView and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(com.bytedance.sdk.openadsdk.R.id.title_bar, 4);
        sViewsWithIds.put(R.id.empty_placeholder, 5);
        sViewsWithIds.put(R.id.result_container, 6);
        sViewsWithIds.put(R.id.loadingContainer, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.clean_progress_info, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentVideoManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 through 9: the highest index in sViewsWithIds is 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentVideoManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the three tagged views have their tags cleared; the id-only views in slots 3 to 9
        // keep their tags.
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47, 46 and 1 select the model, the fragment and the adapter; any other id returns
        // false and changes no state.
        if (47 == variableId) {
            setModel((ChooseListener) variable);
        }
        else if (46 == variableId) {
            setFragment((VideoManageFragment) variable);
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
    public void setFragment(@Nullable VideoManageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ChooseListener Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseListener model = mModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // Only invalidateAll sets 0x8, so the listener is attached at construction and on a full
        // invalidation; the listener never changes, so variable changes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {
            ClickBindingAdapters.bindClick(this.button, mCallback1);
        }
        // 0xd is 0x1 | 0x4 | 0x8, meaning model, adapter or full invalidation. The fragment bit
        // 0x2 is left out, so after setFragment alone the flags are 0x2, 0x2 & 0xd is 0, and this
        // call is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, model, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is copied to a local so that the null check and the call see the same
        // reference; with no fragment set, a click does nothing. sourceId is not checked because
        // this class creates only one callback.
        VideoManageFragment fragment = mFragment;
            boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.cleanVideos();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fragment
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
