/*
 * Header row holder for a video list. It caches the root layout, logo, title, size text and a
 * select-all checkbox, so the adapter can bind them directly.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class VideosHeadHolder extends RecyclerView.ViewHolder {

    public ImageView logoImage;
    public TextView titleText;
    public TextView sizeText;
    public RelativeLayout rootLayout;
    public CheckBox selectAllBox;

    public VideosHeadHolder(View view) {
        super(view);

        rootLayout = view.findViewById(R.id.rlt_parent);
        titleText = view.findViewById(R.id.tv_title);
        sizeText = view.findViewById(R.id.tv_size);
        // The cb_all id is separate from the cb_select id that item rows use for their own
        // checkbox.
        selectAllBox = view.findViewById(R.id.cb_all);
        logoImage = view.findViewById(R.id.iv_logo);
    }
}
