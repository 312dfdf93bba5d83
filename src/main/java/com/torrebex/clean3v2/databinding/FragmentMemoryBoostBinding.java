/*
 * Holds references to the memory boost screen's app bar, memory view, result container and
 * toolbar. The generated subclass passes them in constructor order, and the local field count goes
 * on to ViewDataBinding.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMemoryBoostBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.dorratia.cn3.widget.MemoryCleanView memoryView;
    @NonNull
    public final android.widget.FrameLayout resultContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar titleBar;

    /**
     * Argument order must match the casts in the subclass constructor.
     */
    public FragmentMemoryBoostBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.dorratia.cn3.widget.MemoryCleanView memoryView
            , android.widget.FrameLayout resultContainer
            , androidx.appcompat.widget.Toolbar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.memoryView = memoryView;
        this.resultContainer = resultContainer;
        this.titleBar = titleBar;
    }
}
