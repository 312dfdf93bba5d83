/*
 * Keeps a layout made of one RecyclerView in step with its adapter and model variables. setAdapter
 * and setModel each store the value, OR a bit into mDirtyFlags (0x1 adapter, 0x2 model) and
 * request a rebind; invalidateAll sets 0x4 instead. executeBindings swaps the flags out under the
 * lock and, if any of the three bits is set, calls RecyclerBindingAdapters.bindRecycler with the
 * current adapter and model. The constructor calls invalidateAll last, so a first bind is always
 * pending.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.RecyclerBindingAdapters;

public class FragmentTiramisuAppListBindingImpl extends FragmentTiramisuAppListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentTiramisuAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the layout's only mapped view is its root RecyclerView, which
        // is read back from bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentTiramisuAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        // setTag(null) clears the tag that mapBindings used to find this view.
        this.recyclerView.setTag(null);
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
        // Ids 1 and 33 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves the state unchanged and returns false.
        if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (33 == variableId) {
            setModel((ChooseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ChooseListener Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means that a setter running during binding
            // sets a fresh bit and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        ChooseListener model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, model, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
