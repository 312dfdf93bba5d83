/*
 * Only passes the item view to RecyclerView.ViewHolder; BaseClickHolder builds on it.
 */
package com.dorratia.base.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain view holder base of the older adapters.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
