/*
 * Binds the chat cache clean screen through dirty bits. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock, announces the property and requests a rebind.
 * executeBindings clears the bits and updates only what they cover: the click listener on a full
 * rebind, the list on an adapter change, and the toolbar on a title change. The list view is kept
 * as a field of this class, filled from slot 3.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanFragment;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

/**
 * Binds the chat cache clean screen. A click on cleanCache calls the fragment's cleanCaches(), the
 * adapter goes to the list and the title to the toolbar. Variables by BR id: 52 "wxQQ" = fragment,
 * 1 "adapter", 44 "title".
 */
public class FragmentWxQqCleanBindingImpl extends FragmentWxQqCleanBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5 of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.common_recyclerview, 3);
        sViewsWithIds.put(R.id.clean_cache, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    /**
     * The list is bound here only, so it is not exposed in the base type.
     */
    @NonNull
    public final RecyclerView recyclerView;
    // listeners
    @Nullable
    public final View.OnClickListener cleanClickListener;

    public FragmentWxQqCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentWxQqCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: 4 clean_cache becomes cleanCache, 5 is progress, 1 title_bar becomes
        // toolbar and 2 tv_status becomes tvStatus. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 3, common_recyclerview, is the list that adapter changes rebind.
        this.recyclerView = (RecyclerView) bindings[3];
        // Clears the "layout/fragment_wx_qq_clean_0" tag left after mapping.
        root.setTag(null);
        setRootTag(root);
        // listeners
        this.cleanClickListener = new ClickHandler(this, 1);
        // Narrows the all-ones starting value of mDirtyFlags to 0x8. The first pass then attaches
        // the listener, binds the list and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag: listener, list and title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The fragment's 0x1 counts as pending even though no view reads it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 52, 1 and 44 must match the notifyPropertyChanged calls in the setters.
        if (52 == variableId) {
            setFragment((WxQQCleanFragment) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (44 == variableId) {
            setTitle((String) variable);
        }
        else {
            // An unknown id changes nothing and returns false; a wrong type for a known id throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WxQQCleanFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view depends on this bit; the click reads the fragment when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setAdapter and setTitle before a pass leave 0x6. Both 0x6 & 0xa and 0x6 &
            // 0xc are nonzero, so the list and the title update, while 0x6 & 0x8 is 0 and the
            // listener is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable field is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock first, so a setter that runs after
            // this sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        String title = mTitle;

        if ((dirtyFlags & 0x8L) != 0) {
            // No setter sets 0x8, so this runs only on full rebinds.
            ViewBinder.setOnClickListener(this.cleanCache, cleanClickListener);
        }
        // 0xa is 0x8 | 0x2: an adapter change or full rebind binds the list.
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the adapter is passed; the other list arguments are always null here.
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, null, null, null);
        }
        // 0xc is 0x8 | 0x4: a title change or full rebind sets the toolbar title.
        if ((dirtyFlags & 0xcL) != 0) {
            // Before any setTitle call, title is null and is passed to the toolbar as is.
            this.toolbar.setTitle(title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click while no fragment is set does nothing.
        WxQQCleanFragment fragment = mFragment;
        // sourceId is not checked; the binding holds only one listener, made with id 1.
        if (fragment != null) {
            fragment.cleanCaches();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): adapter
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
