/*
 * Declares the base of the file-create dialog binding: it keeps a RadioButton and an EditText
 * handed over by the generated subclass, plus a bindable dialog whose setter the subclass
 * implements.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.ui.filemanager.FileCreateDialog;

public abstract class DialogFileCreateBinding extends ViewDataBinding {
    @Bindable
    protected FileCreateDialog mDialog;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final EditText newFileNameEdit;

    /**
     * The subclass passes these two views from its mapped bindings array; they are stored once in
     * final fields and never replaced.
     */
    public DialogFileCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                      RadioButton radioButton, EditText newFileNameEdit

        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.newFileNameEdit = newFileNameEdit;
    }

    public abstract void setDialog(@Nullable FileCreateDialog dialog);

    @Nullable
    public FileCreateDialog getDialog() {
        return mDialog;
    }
}
