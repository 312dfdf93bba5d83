/*
 * Abstract data-binding base for a layout with one title text view that subclasses pass to its
 * constructor.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitleBaseBinding extends ViewDataBinding {

    protected TitleBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
    }

}
