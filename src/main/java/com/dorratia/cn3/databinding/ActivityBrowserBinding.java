/*
 * Gives callers the browser screen's toolbar and web view through final fields set once in the
 * constructor; the argument named topBar becomes toolbar, and the app bar argument is not kept.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

public abstract class ActivityBrowserBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final WebView webView;

    protected ActivityBrowserBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar
        , Toolbar topBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = topBar;
        this.webView = webView;
    }

}
