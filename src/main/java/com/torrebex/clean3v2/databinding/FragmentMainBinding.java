/*
 * Holds the view references of the main fragment layout, a ViewPager and a TabLayout. The
 * generated subclass takes both from its binding array and passes them here, and this constructor
 * hands the local field count on to ViewDataBinding.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager pages;
    @NonNull
    public final TabLayout tabs;

    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager pages
            , TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pages = pages;
        this.tabs = tabs;
    }
}
