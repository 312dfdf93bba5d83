/*
 * Declares the fragment variable for the more-actions layout. The implementation must supply
 * setFragment, which stores the value and flags a rebind, while getFragment just returns the
 * protected field and gives null until a fragment is set.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFileManageMoreActionsBinding extends ViewDataBinding {
    public IncludeFileManageMoreActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setFragment(@Nullable com.torrebex.clean3v2.ui.filemanager.FileManagerFragment Fragment);

    // variables
    @Bindable
    protected com.torrebex.clean3v2.ui.filemanager.FileManagerFragment fragment;

    @Nullable
    public com.torrebex.clean3v2.ui.filemanager.FileManagerFragment getFragment() {
        return fragment;
    }
}
