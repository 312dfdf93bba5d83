/*
 * Base for layouts that show a list together with a progress row. The recycler view, progress bar,
 * progress row and progress text are public final fields set once by the subclass constructor, so
 * a screen can switch between the list and the progress display directly.
 */
package com.dorratia.cn3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProgressListBaseBinding extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView appList;
    public final android.support.v4.widget.ContentLoadingProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView progressText;

    /**
     * View arguments arrive in alphabetical order of their names; the subclass passes them in that
     * order.
     */
    protected ProgressListBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView appList, android.support.v4.widget.ContentLoadingProgressBar progressBar, LinearLayout progressLayout, TextView progressText, TextView uninstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }
}
