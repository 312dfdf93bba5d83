/*
 * Keeps a typed handle to the header's text view, so the message can be set without searching by
 * id. The subclass passes the view once at construction, and the field never changes.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the result screen's text header; the result fragment writes the message into
 * textView.
 */
public abstract class HeaderCommonTextResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public HeaderCommonTextResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
