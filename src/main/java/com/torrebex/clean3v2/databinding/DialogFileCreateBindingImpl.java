/*
 * Binds the file-create dialog layout, attaching cancel and confirm click handlers that call back
 * into the current FileCreateDialog. The radio button and the name field are found by view id and
 * handed to the base class, while three other views are kept here. The dialog is the only
 * variable, and its bit 0x1 is read by no binding step. Bit 0x2 from invalidateAll drives the
 * one-time listener wiring.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;
import com.torrebex.clean3v2.ui.filemanager.FileCreateDialog;

import callback.ClickHandler;

public class DialogFileCreateBindingImpl extends DialogFileCreateBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The id-mapped views go to indexes 3 and 4 of the bindings array, after the views at 0 to
        // 2, which is why the array size is 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.create_file, 3);
        viewsWithIds.put(R.id.new_file_name, 4);
    }
    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    // listeners
    @Nullable
    public final View.OnClickListener cancelListener;
    @Nullable
    public final View.OnClickListener confirmListener;

    public DialogFileCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, includes, viewsWithIds));
    }
    /**
     * Indexes 3 and 4 must hold a RadioButton and an EditText, or the casts throw
     * ClassCastException while the binding is built.
     */
    public DialogFileCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RadioButton) bindings[3],
                (EditText ) bindings[4]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new ClickHandler(this, 1);
        confirmListener = new ClickHandler(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only id 24 is accepted, and it sets the dialog; any other id returns false.
        if (24 == variableId) {
            setDialog((FileCreateDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable FileCreateDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached directly rather than through a binding adapter, and only on a
        // full refresh; setDialog's bit 0x1 gives 0 under mask 0x2, so a change of dialog rewires
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Read at click time, so a dialog set after binding is still the one called; with none
        // set, the click is ignored.
        FileCreateDialog dialog = mDialog;
        switch (sourceId) {
            case 1: {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                if (dialog != null) {
                    dialog.createItem();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
