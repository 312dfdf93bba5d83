/*
 * Binds a document category layout whose RecyclerView is set up from the adapter and model
 * variables. The constructor maps the view tree into a three-slot array, keeps the root and the
 * list as its own fields, and passes the placeholder image up. Each setter records its bit in
 * mDirtyFlags and requests a rebind. executeBindings then passes the current adapter and model
 * together to RecyclerBindingAdapters.bindRecycler whenever any bit is set.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;

import bindingadapter.RecyclerBindingAdapters;

public class FragmentDocumentCategoryBindingImpl extends FragmentDocumentCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the placeholder is found by id; the root in slot 0 and the list in slot 1 are
        // located through binding tags.
        sViewsWithIds.put(R.id.empty_placeholder, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;

    public FragmentDocumentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the list and the placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentDocumentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass runs bindRecycler even before any variable is
        // set; in that case both the adapter and the model passed are null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 21 are the ids that the adapter and model setters report to notifyPropertyChanged;
        // any other id returns false.
        if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (21 == variableId) {
            setModel((ChooseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Bit 0x1, like the model's 0x2, lies inside mask 0x7, so either setter on its own
        // triggers bindRecycler.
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
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change made during this pass stays
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // adapter
        RecyclerView.Adapter adapter = mAdapter;
        // model
        ChooseListener model = mModel;

        // 0x7 covers all three bits, so any pending change rebinds the list. Example: setModel
        // alone leaves 0x2, 0x2 & 0x7 is 2, and bindRecycler runs with the stored adapter and the
        // new model.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.mboundView1, adapter, model, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
