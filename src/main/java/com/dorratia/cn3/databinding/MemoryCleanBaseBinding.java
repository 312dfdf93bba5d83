/*
 * Holds the memory cleaning screen's animated clean view, result text, clean layout, container and
 * toolbar. They are public final fields set once by the subclass constructor, so the screen can
 * work with them directly.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratia.cn3.widget.MemoryCleanView;

public abstract class MemoryCleanBaseBinding extends android.databinding.ViewDataBinding {
    /**
     * Filled from the view with the clean_memory id, while cleanMemoryLayout comes from the
     * mem_clean id.
     */
    public final MemoryCleanView memoryCleanView;
    public final TextView cleanResultText;
    public final RelativeLayout cleanMemoryLayout;
    public final FrameLayout memContainer;
    public final android.support.v7.widget.Toolbar topBar;

    protected MemoryCleanBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBar, MemoryCleanView memoryCleanView, TextView cleanResultText, RelativeLayout cleanMemoryLayout, FrameLayout memContainer, android.support.v7.widget.Toolbar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memoryCleanView = memoryCleanView;
        this.cleanResultText = cleanResultText;
        this.cleanMemoryLayout = cleanMemoryLayout;
        this.memContainer = memContainer;
        this.topBar = topBar;
    }
}
