/*
 * Declares the app manager screen's binding, holding a view pager, tab layout, app bar, progress
 * bar and toolbar that are passed in once and kept as final fields. No bindable variables are
 * declared, so this binding carries only view references.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments arrive in the order the implementation reads them from its bindings array, so this
     * parameter order must match that call.
     */
    public FragmentAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
        , TabLayout tabLayout
        , AppBarLayout appBar
        , ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
