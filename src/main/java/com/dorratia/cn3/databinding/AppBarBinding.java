/*
 * Base for layouts with an app bar, toolbar and logo. The toolbar is exposed as a public final
 * field, set once in the constructor.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class AppBarBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.Toolbar topBar;

    protected AppBarBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBar, ImageView ivLogo, android.support.v7.widget.Toolbar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }
}
