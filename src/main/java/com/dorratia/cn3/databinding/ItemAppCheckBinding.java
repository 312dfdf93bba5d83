/*
 * Base type for the app check list row; its constructor takes the icon, name, size and delete
 * checkbox views but keeps no reference to them, so the type offers no view fields.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemAppCheckBinding extends ViewDataBinding {

    protected ItemAppCheckBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView appIcon
        , TextView appName, TextView appSize, CheckBox cbDel) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
