/*
 * Keeps a typed handle to the header's container, so callers can add child views without searching
 * by id. The subclass supplies the view once at construction, and the field is never reassigned.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an empty frame on the result screen; the result fragment puts a native ad into
 * placeholderContainer.
 */
public abstract class HeaderCommonFramePlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final ViewGroup placeholderContainer;

    public HeaderCommonFramePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewGroup placeholderContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderContainer = placeholderContainer;
    }
}
