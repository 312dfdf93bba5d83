/*
 * Draws three evenly spaced rings and a white radius line that turns with angle, one full turn
 * every 2 s. The animator is created when the view is attached and cancelled when it is detached,
 * so the sweep runs only while the view is in a window.
 */
package com.dorratia.cn3.widget.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The old antivirus screen's radar: rings and a sweep line that turns while the view is attached.
 */
public class RadarScanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach creates a new animator; onDetachedFromWindow has already cancelled the
        // previous one, so only one runs.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                angle = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leaves a 4 px margin from the edge; a view with a side of 8 px or less draws nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - 4;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.argb(90, 255, 255, 255));
        for (int i = 1; i <= 3; i++) {
            // The rings sit at r/3, 2r/3 and r; for example, r = 90 gives 30, 60 and 90.
            canvas.drawCircle(cx, cy, r * i / 3f, paint);
        }
        paint.setColor(Color.WHITE);
        double a = Math.toRadians(angle);
        // The end point lies on the outer ring at angle. Screen y grows downward, so the line
        // turns clockwise.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), paint);
    }
}
