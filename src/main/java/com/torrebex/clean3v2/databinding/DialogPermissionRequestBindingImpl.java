/*
 * Binds the permission-request dialog layout: a description text, a RecyclerView with its adapter,
 * and three buttons whose clicks call cancel or confirm on a PermissionGuideDialog. Setters store
 * values and set dirty bits (guide dialog 0x1, description 0x2, adapter 0x4), and invalidateAll
 * sets 0x8. executeBindings takes a snapshot of the bits, clears them and runs each update only
 * when its mask matches, so a change to one variable touches only its own views. The guide dialog
 * is read when a button is clicked, not during binding.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.permission.PermissionGuideDialog;

import callback.ClickHandler;

import bindingadapter.RecyclerBindingAdapters;

public class DialogPermissionRequestBindingImpl extends DialogPermissionRequestBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // These two views are found by id and placed at indexes 6 and 7, after indexes 0 to 5,
        // which gives the array size of 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_links, 6);
        viewsWithIds.put(R.id.permission_title_desc, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener actionListener;
    @Nullable
    public final View.OnClickListener grantListener;
    @Nullable
    public final View.OnClickListener laterListener;

    public DialogPermissionRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                8, includes, viewsWithIds));
    }
    public DialogPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven views go to the base constructor in its parameter order, not in index order;
        // each cast must match the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (RecyclerView) bindings[2],
                (TextView) bindings[7]
                );
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.grantButton.setTag(null);
        this.laterButton.setTag(null);
        this.rootLayout =
                (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        actionListener = new ClickHandler(this, 3);
        grantListener = new ClickHandler(this, 1);
        laterListener = new ClickHandler(this, 2);
        // Replaces the all-ones field initializer with 0x8, so the first pass sets the text,
        // attaches the listeners and binds the recycler, because 0x8 falls within all three masks.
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
        // Id 34 sets the guide dialog, 44 the description and 1 the adapter; other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            setGuideDialog((PermissionGuideDialog) variable);
        }
        else if (44 == variableId) {
            setDescription((String) variable);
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
    public void setGuideDialog(@Nullable PermissionGuideDialog GuideDialog) {
        this.mGuideDialog = GuideDialog;
        // No mask in executeBindings contains bit 0x1, so setting the guide dialog triggers no
        // view update.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter that runs during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = mDescription;
        RecyclerView.Adapter adapter = mAdapter;

        // Mask 0xa is 0x8|0x2. Example: setDescription sets 0x2, and 0x2 & 0xa is nonzero, so the
        // text is set, while 0x2 & 0xc is 0, so the recycler is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // The library adapter skips the update when the new text matches what the view already
            // shows.
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionListener);
            this.grantButton.setOnClickListener(grantListener);
            this.laterButton.setOnClickListener(laterListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerBindingAdapters.bindRecycler(this.recyclerView, adapter, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Read once, so the null check and the call share one reference; with no dialog set, every
        // click is ignored, and so is any id outside 1 to 3.
        PermissionGuideDialog guideDialog = mGuideDialog;
        switch (sourceId) {
            // Source 1 is grantButton's listener. That view is the dialog's cancel button (it shows
            // "disagree"), so it calls cancel; source 3, the action button, also calls cancel.
            case 1: {
                if (guideDialog != null) {
                    guideDialog.cancel();
                }
                break;
            }
            // Source 2 is laterButton's listener. That view is the dialog's confirm button (it
            // shows "grant"), so it calls confirm.
            case 2: {
                if (guideDialog != null) {
                    guideDialog.confirm();
                }
                break;
            }
            case 3: {
                if (guideDialog != null) {
                    guideDialog.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
