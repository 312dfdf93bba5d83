/*
 * Base for virus row bindings that keeps the app name text view and the protected mItem entity,
 * which the subclass's setItem writes and executeBindings reads; the icon, progress bar and
 * uninstall button passed in are not stored.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorratia.cn3.entity.VirusEntity;

public abstract class VirusItemBindingBase extends ViewDataBinding {

    public final android.widget.TextView appName;
    protected VirusEntity mItem;

    protected VirusItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView appIcon
        , android.widget.ProgressBar progressBar
        , android.widget.ImageButton uninstall
        , android.widget.TextView appName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appName = appName;
    }
}
