/*
 * Declares the view handles and the title variable of the deep clean screen, and leaves to a
 * subclass how the title reaches the view. A subclass constructor hands over the six views it has
 * already found in the inflated layout. They are stored in final fields, so each handle is set
 * once and never reassigned. The title goes in through setTitle, is kept in mTitle and is read
 * back through getTitle.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the chat deep clean screen: category tabs and pages, the scan status row, the
 * result overlay and the toolbar, whose title is the one variable.
 */
public abstract class FragmentWxQqDeepCleanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final View scanStatusLayout;
    @NonNull
    public final TextView scanStatusText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    // variables
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * subclass shown passes zero.
     */
    public FragmentWxQqDeepCleanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout resultContainer
        , View scanStatusLayout
        , TextView scanStatusText
        , TabLayout tabLayout
        , Toolbar toolbar
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultContainer = resultContainer;
        this.scanStatusLayout = scanStatusLayout;
        this.scanStatusText = scanStatusText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The title is shown on the toolbar.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * With this getter, binding.title = x in Kotlin calls setTitle.
     */
    @Nullable
    public String getTitle() {
        // Returns whatever the subclass's setTitle last stored, and null if nothing has been
        // stored.
        return mTitle;
    }
}
