/*
 * Grid cell holder built on BaseClickHolder. It finds its title and logo views once, when it is
 * constructed, so binding code can set them directly.
 */
package com.dorratia.cn3.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.holder.BaseClickHolder;

public class FrequentGridHolder extends BaseClickHolder {

    public ImageView logoImage;
    public TextView titleText;

    public FrequentGridHolder(View view) {
        super(view);

        titleText = view.findViewById(R.id.tv_title);
        logoImage = view.findViewById(R.id.iv_logo);
    }
}
