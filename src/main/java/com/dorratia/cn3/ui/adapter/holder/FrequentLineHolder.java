/*
 * Holder whose protected constructor passes null as its item view.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;

public class FrequentLineHolder extends RecyclerView.ViewHolder {

    protected FrequentLineHolder() {
        super(null);
    }
}
