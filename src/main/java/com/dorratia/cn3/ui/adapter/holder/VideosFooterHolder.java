/*
 * Footer holder that only wraps the given view and caches no child views.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VideosFooterHolder extends RecyclerView.ViewHolder {

    public VideosFooterHolder(View itemView) {
        super(itemView);
    }
}
