/*
 * Abstract data-binding class whose only view is a FragmentContainerView; in the implementation
 * this view is also the layout's root.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityHostBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivityHostBinding(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainerView;
    }
}
