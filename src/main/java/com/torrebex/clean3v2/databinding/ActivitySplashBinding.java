/*
 * Abstract data-binding class for the splash screen, exposing its bottom bar, content container
 * and title. The implementation fills these from mapped views, and no variables are declared.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout splashBottom;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is bottom layout, container frame, title text. The implementation passes
     * slots 2, 1 and 3 in that order.
     */
    public ActivitySplashBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, FrameLayout frameLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.splashBottom = linearLayout;
        this.splashContainer = frameLayout;
        this.titleText = textView;
    }
}
