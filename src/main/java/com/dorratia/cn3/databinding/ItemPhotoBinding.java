/*
 * Base type for the photo row; the photo ImageView is passed to the constructor but not kept in a
 * field.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemPhotoBinding extends ViewDataBinding {

    protected ItemPhotoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
