/*
 * Exposes the photo manager screen's FrameLayout as container, set once by the constructor through
 * a final field.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PhotoManagerBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected PhotoManagerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
