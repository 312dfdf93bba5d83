/*
 * Base for a layout holding one ListView. The constructor receives it and forwards only the
 * component, root and field count to ViewDataBinding.
 */
package com.dorratia.cn3.databinding;

import android.view.View;

public abstract class ListViewBaseBinding extends android.databinding.ViewDataBinding {

    protected ListViewBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView lv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
