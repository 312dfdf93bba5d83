/*
 * Abstract data-binding base for an app list row holding a check box, a logo image and three text
 * views, which subclasses cast from their mapped view slots and pass to its constructor.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AppItemBaseBinding extends ViewDataBinding {

    protected AppItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox cbOne, ImageView appLogo, TextView appSize, TextView appVersion
        , TextView appName) {
        super(bindingComponent, root, localFieldCount);
    }

}
