/*
 * Clips the image so its bottom edge is a curve raised by arcHeight at the middle, and redraws
 * whenever that height is set.
 */
package com.dorratia.cn3.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;

public class ArcImageView extends AppCompatImageView {
    private int maxArcHeight;
    private int arcHeight;
    private Path arcPath = new Path();

    @Override
    protected void onDraw(Canvas canvas) {
        arcPath.reset();

        arcPath.moveTo(0, 0);
        arcPath.lineTo(0, getHeight());
        // With the control point at height minus 2 arcHeight, the curve's midpoint lands at height
        // minus arcHeight.
        arcPath.quadTo(getWidth() / 2f, getHeight() - 2 * arcHeight, getWidth(), getHeight());
        arcPath.lineTo(getWidth(), 0);
        arcPath.close();

        canvas.clipPath(arcPath);

        super.onDraw(canvas);
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight > maxArcHeight ? maxArcHeight : arcHeight;
        postInvalidate();
    }

    protected ArcImageView() {
        super(null);
    }
}
