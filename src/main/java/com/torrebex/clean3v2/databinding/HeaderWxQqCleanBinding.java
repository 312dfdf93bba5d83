/*
 * Keeps a typed handle to the header's card, so a click handler can be attached without an id
 * lookup. The subclass supplies the card once at construction, and it never changes.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the result screen's deep clean card; the result fragment makes card open the
 * deep clean screen.
 */
public abstract class HeaderWxQqCleanBinding extends ViewDataBinding {
    @NonNull
    public final View card;

    public HeaderWxQqCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
