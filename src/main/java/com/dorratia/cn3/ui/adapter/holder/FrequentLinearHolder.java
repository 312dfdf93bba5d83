/*
 * Row holder with a title, a logo and a banner container. Its constructor registers the holder
 * itself as its item click listener.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.holder.BaseClickHolder;

public class FrequentLinearHolder extends BaseClickHolder implements BaseClickHolder.OnItemClickListener {

    public ImageView logoImage;
    public TextView titleText;
    /**
     * Parent ViewGroup found by the flt_banner id, exposed so binding code can place a banner view
     * inside the row.
     */
    public ViewGroup bannerContainer;

    public FrequentLinearHolder(View view) {
        super(view);

        titleText = view.findViewById(R.id.tv_title);
        logoImage = view.findViewById(R.id.iv_logo);
        bannerContainer = view.findViewById(R.id.flt_banner);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int pos) {

    }
}
