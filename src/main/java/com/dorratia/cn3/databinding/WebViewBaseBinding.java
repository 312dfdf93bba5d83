/*
 * Abstract data-binding base for a toolbar-and-web-view screen. It exposes both views as public
 * fields and holds a title that subclasses store in setTitle and show when they rebind.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final WebView webView;
    protected String title;

    protected WebViewBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, Toolbar topBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = topBar;
        this.webView = webView;
    }

    public abstract void setTitle(String title);

}
