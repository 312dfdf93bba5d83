/*
 * Fills the view, over a white background, with the primary color down to a bottom edge that
 * curves up toward the middle by half of arcHeight. The height starts at 20 dp, which is also its
 * upper limit, and setArcHeight and resetArcHeight redraw. Sizes come from onMeasure.
 */
package com.dorratia.cn3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class ArcView extends View {
    private int maxArcHeight;
    private int arcHeight;
    private int viewWidth, viewHeight;
    private Paint paint;
    private Rect clipRect;
    private Path arcPath;

    public ArcView(Context context) {
        super(context);
        init();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * dp转换成px
     */
    private int dpToPx(float dp) {
        // Rounds to nearest by adding 0.5 before truncating: 20 dp at density 2.625 is 52.5,
        // stored as 53.
        return (int) (0.5f + dp * getResources().getDisplayMetrics().density);
    }


    private void init() {
        maxArcHeight = arcHeight = dpToPx(20f);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorPrimary));

        clipRect = new Rect(0, 0, 0, 0);

        arcPath = new Path();

        setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    public void resetArcHeight() {
        setArcHeight(maxArcHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Block down to height minus arcHeight, which lies above the curve everywhere.
        clipRect.set(0, 0, viewWidth, viewHeight - arcHeight);
        canvas.drawRect(clipRect, paint);

        arcPath.reset();

        arcPath.moveTo(0, 0);
        arcPath.lineTo(0, viewHeight);
        // Control point at height minus arcHeight puts the curve's midpoint at height minus
        // arcHeight / 2, e.g. 10 px up for 20 px.
        arcPath.quadTo(viewWidth / 2f, viewHeight - arcHeight, viewWidth, viewHeight);
        arcPath.lineTo(getWidth(), 0);
        arcPath.close();

        canvas.drawPath(arcPath, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In UNSPECIFIED mode the stored size keeps its previous value, 0 if never set.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    public void setArcHeight(int arcHeight) {
        // Values above the maximum are cut to it; smaller ones, negatives included, pass through.
        this.arcHeight = arcHeight > maxArcHeight ? maxArcHeight : arcHeight;
        postInvalidate();
    }
}
