/*
 * Abstract data-binding base for a junk list row with an app name text and a delete check box,
 * which subclasses cast from mapped slots and pass in.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class JunkItemBaseBinding extends ViewDataBinding {

    protected JunkItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView appName, CheckBox cbDel) {
        super(bindingComponent, root, localFieldCount);
    }

}
