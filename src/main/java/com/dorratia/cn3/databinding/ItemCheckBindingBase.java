/*
 * Base binding that exposes the title text view as a public final field; the check box given to
 * the constructor is not stored, and the local field count goes straight to ViewDataBinding.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemCheckBindingBase extends ViewDataBinding {

    public final android.widget.TextView tvTitle;

    protected ItemCheckBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.CheckBox check
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }
}
