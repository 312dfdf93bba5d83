package com.dorratia.cn3.listener;

import android.support.v7.widget.RecyclerView;

/** Calls onLoadMore() when a list comes to rest at its end. */
public class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    public void onLoadMore() {
    }
}
