/*
 * Base for the file list row binding. The constructor receives the row's check boxes, icons,
 * containers and text labels, and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FileItemBaseBinding extends android.databinding.ViewDataBinding {

    protected FileItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cb, android.widget.CheckBox cbSelect, ImageView ivFileLogo, ImageView ivLogo, LinearLayout lltContainerFile, RelativeLayout rltContainer, TextView tvSize, TextView tvSubhead, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
