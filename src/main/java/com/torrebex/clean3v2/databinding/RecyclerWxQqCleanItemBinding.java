/*
 * Gives a chat-clean category row's adapter typed handles to its five views and to the item the
 * row shows. A subclass constructor passes in views already found in the layout, and they are
 * stored once in final fields. The item goes in through the abstract setItem and comes back from
 * getItem.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.ChatScanItem;

/**
 * Row binding for one chat-clean category. The Impl binds icon, title and description from the
 * item; the adapter fills sizeView and the check mark.
 */
public abstract class RecyclerWxQqCleanItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checked;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;

    // variables
    /**
     * Protected, so that binding.item = x in Kotlin resolves to setItem and not to this field.
     */
    @Bindable
    protected ChatScanItem item;

    /**
     * The Impl passes slots 5 (check mark), 1 (icon), 4 (size), 3 (description) and 2 (title).
     */
    public RecyclerWxQqCleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checked
        , ImageView icon
        , TextView sizeView
        , TextView desc
        , TextView title
        ) {
        // The local field count passes through unchanged; the base class sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.checked = checked;
        this.icon = icon;
        this.sizeView = sizeView;
        this.desc = desc;
        this.title = title;
    }

    public abstract void setItem(@Nullable ChatScanItem Item);

    @Nullable
    public ChatScanItem getItem() {
        // Returns the stored item, which may be null; nothing in this class assigns it.
        return item;
    }
}
