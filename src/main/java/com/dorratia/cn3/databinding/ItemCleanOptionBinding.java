/*
 * Base type for the clean option row; the constructor receives the button text, both icons, the
 * root layout and the title but stores none of them, leaving only ViewDataBinding's own members.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemCleanOptionBinding extends ViewDataBinding {

    protected ItemCleanOptionBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView buttonText
        , ImageView leftIcon, ImageView rightIcon, LinearLayout root, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
