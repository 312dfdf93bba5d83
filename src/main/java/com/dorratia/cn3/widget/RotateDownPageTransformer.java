/*
 * Tilts ViewPager pages about their bottom centre in proportion to their offset.
 */
package com.dorratia.cn3.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one page away, or at a NaN position, are set upright; otherwise e.g.
        // position 0.5 tilts 15 degrees and -1 tilts -30.
        if (position < -1 || !(position <= 1)) {
            view.setRotation(0);
        } else {
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(view.getHeight());
            view.setRotation(position * 30);
        }
    }
}
