/*
 * Base for the app row binding: its constructor accepts the row's four views but passes only the
 * component, root and field count to ViewDataBinding, and keeps no view fields.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AppItemBindingBase extends ViewDataBinding {

    protected AppItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView appIcon
        , android.widget.TextView appName
        , android.widget.TextView appSize
        , android.widget.CheckBox cbDel
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
