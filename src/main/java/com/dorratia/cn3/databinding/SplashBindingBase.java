/*
 * Base for the splash binding: its constructor receives the image, banner frame, loading progress
 * bar, skip text, bottom layout and title but passes only the component, root and field count to
 * ViewDataBinding, keeping none as fields.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SplashBindingBase extends ViewDataBinding {

    protected SplashBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iv
        , android.widget.FrameLayout lltBanner
        , android.widget.ProgressBar loadingProgress
        , android.widget.TextView skipView
        , android.widget.RelativeLayout splashBottom
        , android.widget.TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
