/*
 * Abstract data-binding base for a cache list row with a check box, a progress bar and a size text
 * view, which subclasses cast from mapped view slots and pass in.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class CacheItemBaseBinding extends ViewDataBinding {

    protected CacheItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox cbDefault, ProgressBar pbDefault, TextView tvDefaultSize) {
        super(bindingComponent, root, localFieldCount);
    }

}
