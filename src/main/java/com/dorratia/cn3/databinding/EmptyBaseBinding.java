/*
 * Abstract data-binding base for layouts with no bound child views; it adds nothing to
 * ViewDataBinding beyond its constructor.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    protected EmptyBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
