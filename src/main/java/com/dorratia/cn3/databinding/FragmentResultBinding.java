/*
 * Exposes the result fragment's content LinearLayout as container; the constructor also receives
 * the bottom banner but does not store it, so the banner can't be reached through this type.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class FragmentResultBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected FragmentResultBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomBanner, LinearLayout lltContentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = lltContentContainer;
    }

}
