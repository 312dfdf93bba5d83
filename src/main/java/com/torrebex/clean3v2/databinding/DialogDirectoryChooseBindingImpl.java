/*
 * Binds the directory-chooser dialog layout: it wires three click handlers and gives a
 * RecyclerView its adapter and ChooseListener. Each setter stores a variable, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them and runs only the view updates whose bits are set. The dialog variable drives no view
 * update, because _internalCallbackOnClick reads it only when a click arrives.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.filemanager.DirectoryChooseDialog;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;
import bindingadapter.ViewBinder;

/**
 * Passed as the callback of each ClickHandler built in the constructor, together with a numeric
 * source id.
 */
public class DialogDirectoryChooseBindingImpl extends DialogDirectoryChooseBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView upButton;
    // listeners
    @Nullable
    public final View.OnClickListener confirmListener;
    @Nullable
    public final View.OnClickListener dismissListener;
    @Nullable
    public final View.OnClickListener navigateUpListener;

    /**
     * Collects five bound views into an array indexed 0 to 4; with no included layouts and no id
     * map, each view is found by its binding tag.
     */
    public DialogDirectoryChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Each cast must match the layout's view type at that index, or building the binding throws
     * ClassCastException.
     */
    public DialogDirectoryChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.upButton = (TextView) bindings[4];
        this.upButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new ClickHandler(this, 1);
        dismissListener = new ClickHandler(this, 2);
        navigateUpListener = new ClickHandler(this, 3);
        // Field initializers run before this body, so the all-ones initial flags are replaced by
        // 0x8, which makes the first pass wire the listeners and bind the recycler.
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
        // Id 16 sets the listener, 15 the adapter and 24 the dialog; any other id returns false,
        // and a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((ChooseListener) variable);
        }
        else if (15 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (24 == variableId) {
            setDialog((DirectoryChooseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ChooseListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable DirectoryChooseDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseListener listener = mListener;
        RecyclerView.Adapter adapter = mAdapter;

        if ((dirtyFlags & 0x8L) != 0) {
            ViewBinder.setOnClickListener(this.closeButton, dismissListener);
            ViewBinder.setOnClickListener(this.titleText, confirmListener);
            ViewBinder.setOnClickListener(this.upButton, navigateUpListener);
        }
        // Mask 0xb is 0x8|0x2|0x1. Example: setDialog alone leaves 0x4, and 0x4 & 0xb is 0, so the
        // recycler is untouched; setAdapter's 0x2 gives a nonzero result and rebinds it.
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, listener, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Read once, so the null check and the call use the same reference; with no dialog set, a
        // click does nothing, and so does any source id outside 1 to 3.
        DirectoryChooseDialog dialog = mDialog;
        switch (sourceId) {
            case 1: {
                if (dialog != null) {
                    dialog.confirmSelection();
                }
                break;
            }
            case 2: {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 3: {
                if (dialog != null) {
                    dialog.navigateUp();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
