/*
 * Caches the logo, title, size and checkbox views of one list row, so an adapter can bind them
 * without looking them up again.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class DeepCleanHolder extends RecyclerView.ViewHolder {

    public ImageView logoImage;
    public TextView titleText;
    public TextView sizeText;
    public CheckBox selectBox;

    public DeepCleanHolder(View view) {
        super(view);

        // Each lookup returns null if the inflated layout lacks that id, so the row layout must
        // define all four.
        logoImage = view.findViewById(R.id.iv_logo);
        selectBox = view.findViewById(R.id.cb_select);
        titleText = view.findViewById(R.id.tv_title);
        sizeText = view.findViewById(R.id.tv_size);
    }
}
