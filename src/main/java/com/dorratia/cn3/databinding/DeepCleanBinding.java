package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of DeepCleanBindingImpl (fragment_deep_clean), with the fields under the names DeepCleanFragment
 * reads: cb_all selectAllCheck, iv_placeholder emptyView, llt_bottom bottomLayoutView, progress_bar
 * scanningView, rlt_progress listContainer, rlt_top loadingView, rv recyclerView, tv_clean cleanButton,
 * tv_export comingSoonView.
 */
public abstract class DeepCleanBinding extends ViewDataBinding {
    public final CheckBox selectAllCheck;
    public final ImageView emptyView;
    public final LinearLayout bottomLayoutView;
    public final ProgressBar scanningView;
    public final RelativeLayout listContainer;
    public final RelativeLayout loadingView;
    public final RecyclerView recyclerView;
    public final TextView cleanButton;
    public final TextView comingSoonView;

    protected DeepCleanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               CheckBox selectAllCheck, ImageView emptyView, LinearLayout bottomLayoutView,
                               ProgressBar scanningView, RelativeLayout listContainer, RelativeLayout loadingView,
                               RecyclerView recyclerView, TextView cleanButton, TextView comingSoonView) {
        super(bindingComponent, root, localFieldCount);
        this.selectAllCheck = selectAllCheck;
        this.emptyView = emptyView;
        this.bottomLayoutView = bottomLayoutView;
        this.scanningView = scanningView;
        this.listContainer = listContainer;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
        this.comingSoonView = comingSoonView;
    }
}
