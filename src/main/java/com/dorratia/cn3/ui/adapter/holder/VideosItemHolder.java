/*
 * Item row holder for a video list. It caches the logo, title, size, a checkbox for the row and
 * the enclosing container layout, looking each one up once when the holder is created.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;

public class VideosItemHolder extends RecyclerView.ViewHolder {

    public ImageView logoImage;
    public TextView titleText;
    public TextView sizeText;
    public CheckBox selectBox;
    public RelativeLayout containerLayout;

    public VideosItemHolder(View view) {
        super(view);

        logoImage = view.findViewById(R.id.iv_logo);
        selectBox = view.findViewById(R.id.cb_select);
        titleText = view.findViewById(R.id.tv_title);
        sizeText = view.findViewById(R.id.tv_size);
        // Like the other lookups, this returns null if the inflated layout has no rlt_container.
        containerLayout = view.findViewById(R.id.rlt_container);
    }
}
