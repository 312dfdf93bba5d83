/*
 * Binds one category page of the chat deep clean. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags under the object lock, announces the property and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views they affect.
 * The constructor maps the three id-tagged views, creates a single click listener and marks a full
 * rebind.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQCategoryFragment;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

/**
 * One category page of the chat deep clean. The list takes adapter, layout manager and item-click
 * model; a click on the clean button (textView) calls the fragment's cleanCaches(). Variables by
 * BR id: 13 "deep" = fragment, 1 "adapter", 27 "manager" = layoutManager, 21 "fileClick" = model.
 */
public class FragmentWxQqCategoryBindingImpl extends FragmentWxQqCategoryBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_recyclerview, 1);
        sViewsWithIds.put(R.id.clean_cache, 2);
        sViewsWithIds.put(R.id.empty_placeholder, 3);
    }
    // listeners
    @Nullable
    public final View.OnClickListener cleanClickListener;

    public FragmentWxQqCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentWxQqCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: 1 is common_recyclerview, 2 clean_cache and 3 empty_placeholder. A view
        // of another type at one of these ids throws ClassCastException. Zero local fields means
        // no observable object is watched.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Clears the "layout/fragment_wx_qq_category_0" tag left after mapping.
        root.setTag(null);
        setRootTag(root);
        // listeners
        this.cleanClickListener = new ClickHandler(this, 1);
        // mDirtyFlags starts with every bit set; this call narrows it to 0x10, so the first pass
        // is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag: it attaches the click listener and binds the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even the fragment's 0x1 that no view reads; the next
        // executeBindings clears it.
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
        // Ids 13, 1, 27 and 21 must match the notifyPropertyChanged calls in the setters.
        if (13 == variableId) {
            // A variable of the wrong type throws ClassCastException; null passes the cast and
            // clears the field.
            setFragment((WxQQCategoryFragment) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (27 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (21 == variableId) {
            setModel((ChooseListener) variable);
        }
        else {
            // An unknown id changes nothing and makes the method return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WxQQCategoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view depends on this bit; the click reads the fragment when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setAdapter then setModel before the next pass leave 0x2 | 0x8 = 0xa. One
            // pass then binds the list once with both values and skips the listener, since 0xa &
            // 0x10 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ChooseListener Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock before the variables are read. A setter
            // that runs later sets its bit again and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        ChooseListener model = mModel;

        // No setter sets 0x10, so the listener is attached only on the first pass and after each
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBinder.setOnClickListener(this.textView, cleanClickListener);
        }
        // 0x1e is adapter, layout manager, model or full rebind; the list is bound with all three
        // current values.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: setFragment alone leaves 0x1, and 0x1 & 0x1e is 0, so the pass touches no
            // view.
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, model, layoutManager, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click while no fragment is set does nothing.
        WxQQCategoryFragment fragment = mFragment;
        // sourceId is not checked; this binding creates only one listener, with id 1.
        if (fragment != null) {
            fragment.cleanCaches();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
