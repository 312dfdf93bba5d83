/*
 * Abstract data-binding base for a list item layout with one title text view, passed in by
 * subclasses.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitleItemBaseBinding extends ViewDataBinding {

    protected TitleItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
    }

}
