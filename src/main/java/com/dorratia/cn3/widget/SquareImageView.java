package com.dorratia.cn3.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Displays an image with the width and height set the same.
 */
public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(final Context context) {
        this(context, null, 0);
    }

    public SquareImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forces the height to be the same as the width.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height is measured under the width's spec as well, so an exact width gives both
        // sides that size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
