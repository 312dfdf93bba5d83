/*
 * Holds the views of an uninstall list row and the AppInfo that the subclass shows in it. The
 * tvUninstall argument is stored as uninstallButton, and all view fields are final and set once
 * here.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratia.cn3.bean.AppInfo;

public abstract class ItemUninstallAppBinding extends ViewDataBinding {

    public final ImageView appIcon;

    public final TextView appName;

    public final TextView appSize;

    public final TextView uninstallButton;

    /**
     * Written by setAppInfo in the subclass and null until then; a null value binds a null name.
     */
    protected AppInfo mAppInfo;

    protected ItemUninstallAppBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView appIcon
        , TextView appName, TextView appSize, TextView tvUninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.appSize = appSize;
        this.uninstallButton = tvUninstall;
    }

}
