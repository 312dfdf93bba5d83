/*
 * Minimal view binding that keeps a CardView in a public, mutable field and returns it as the
 * root.
 */
package com.torrebex.clean3v2.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AppChooseItemBinding implements ViewBinding {

    @NonNull
    public CardView rootCard;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootCard;
    }
}
