/*
 * Base for a virus list row. The constructor receives the row's check box, logo, root layout and
 * two labels, and exposes the RelativeLayout root as a public final field.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public abstract class VirusItemBaseBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;

    protected VirusItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSelect, ImageView ivLogo, android.widget.RelativeLayout rootLayout, android.widget.TextView tvSize, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
