/*
 * Shows a title in the toolbar and a list driven by an adapter. setTitle sets bit 0x1 and
 * setAdapter sets bit 0x2, each followed by a rebind request, while invalidateAll sets 0x4.
 * executeBindings splits the work by bit. List changes and full invalidations call
 * RecyclerBindingAdapters.bindRecycler with the adapter and a null model. Title changes and full
 * invalidations call Toolbar.setTitle. Updating one variable leaves the other view untouched.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;

import bindingadapter.RecyclerBindingAdapters;

public class FragmentVirusInfoBindingImpl extends FragmentVirusInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar is found by id; it goes to slot 3, after the tagged root, toolbar and
        // RecyclerView in slots 0 to 2.
        sViewsWithIds.put(R.id.appbar, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentVirusInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, which covers the three tagged views plus the app bar at
        // index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentVirusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.toolbarLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.toolbarLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // The superclass constructor assigns toolbar from bindings[1], so its tag can only be
        // cleared here, after super returns.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Here the adapter uses id 51, not the id 1 used by the other list bindings; setVariable
        // and the notifyPropertyChanged call in setAdapter agree on 51, and an unmatched id
        // returns false.
        if (44 == variableId) {
            setTitle((String) variable);
        }
        else if (51 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // 0x6 means adapter or full invalidation. For example, after setTitle alone the flags are
        // 0x1: 0x1 & 0x6 is 0, so the list is not rebound, while 0x1 & 0x5 is 1, so the title is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adapter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
