/*
 * Declares the fragment variable of the file manager's bottom bar and leaves storing it, and
 * wiring the clicks, to a subclass. The base constructor takes no views because none are exposed.
 * getFragment returns the protected fragment field, and nothing in this class writes that field.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.ui.filemanager.FileManagerFragment;

/**
 * Base type for the file manager's bottom action bar. Its four buttons have no id, so no view is
 * exposed here; the fragment receives their clicks.
 */
public abstract class IncludeFileManageBottomBinding extends ViewDataBinding {
    public IncludeFileManageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The fragment may be null; the buttons then do nothing when clicked.
     */
    public abstract void setFragment(@Nullable FileManagerFragment Fragment);

    // variables
    @Bindable
    protected FileManagerFragment fragment;

    @Nullable
    public FileManagerFragment getFragment() {
        return fragment;
    }
}
