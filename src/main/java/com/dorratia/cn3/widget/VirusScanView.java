/*
 * Draws a faint full ring and a white 60-degree arc whose start angle an endless ValueAnimator
 * moves from 0 to 360 every 1.5 s at constant speed. start() replaces any running animator and
 * stop() cancels it. Detaching from the window also calls stop(), so the animator doesn't keep the
 * view redrawing.
 */
package com.dorratia.cn3.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The old antivirus screen's scan mark: a ring with an arc that runs round it from start() until stop().
 */
public class VirusScanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public VirusScanView(Context context) {
        this(context, null);
    }

    public VirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void start() {
        // Cancelling the previous animator first keeps two animators from updating angle at once.
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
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

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference lets stop() be called again safely and lets start() begin
            // fresh.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An 8 px margin keeps the 8 px arc stroke, which is centred on the circle, inside the
        // view. For example, a 200x120 view gives r = 120/2 - 8 = 52.
        float r = Math.min(getWidth(), getHeight()) / 2f - 8;
        // A view with a side of 16 px or less draws nothing.
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStrokeWidth(4);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStrokeWidth(8);
        paint.setColor(Color.WHITE);
        // The arc starts at angle, measured clockwise from the 3 o'clock direction, and sweeps 60
        // degrees. With useCenter false, only the curve is stroked.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle, 60, false, paint);
    }
}
