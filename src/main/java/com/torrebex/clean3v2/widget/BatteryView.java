/*
 * Draws a horizontal battery icon: a stroked rounded body, a filled level bar sized by the power
 * percentage, a centred percentage label, a filled cap on the body's right edge, and optionally a
 * charger icon and a pulsing segment. init reads sizes and colours once. setPower and setPlugin
 * update state and invalidate. onDraw recomputes all geometry from the fields on every frame. The
 * looping pulse animator is started in init and moves pulseAlpha from 0 to 255 each second,
 * invalidating on every step, so the view keeps redrawing until onDetachedFromWindow cancels it.
 */
package com.torrebex.clean3v2.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;

public class BatteryView extends View {
    public Paint borderPaint,capPaint,levelPaint,textPaint,pulsePaint;
    public float density;
    public float bodyWidth;
    public float bodyHeight;
    public float strokeWidth;
    public float padding;
    public float capHeight;
    public float capOffset;
    /**
     * Percentage shown; setPower clamps negatives to 0 but does not cap values above 100.
     */
    public int power = 10;
    /**
     * 1 and 2 pick the socket or USB icon and enable the pulse; other non-zero values pick the
     * fallback icon; 0 draws no icon.
     */
    public int plugin;
    public Bitmap pluginIcon;
    public ValueAnimator pulseAnimator;
    /**
     * Written by the pulse animator's listener and applied to pulsePaint in onDraw.
     */
    public int pulseAlpha;
    public int pulseColor;

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Defaults are dp-like values scaled by density; applyDimension with COMPLEX_UNIT_PX
        // returns its input unchanged, so with density 2 the default body is 200x100 px, stroke 4
        // px and padding 10 px.
        density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrebex.clean3v2.R.styleable.BatteryView);
        int strokeColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        pulseColor = typedArray.getColor(2, Color.parseColor("#ffffff"));
        bodyWidth = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 100 * density, getResources().getDisplayMetrics()));
        bodyHeight = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 50 * density, getResources().getDisplayMetrics()));
        strokeWidth = typedArray.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 2 * density, getResources().getDisplayMetrics()));
        padding = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5 * density, getResources().getDisplayMetrics()));
        // With a 100 px body height the cap is 25 px high and as wide as the stroke.
        capHeight = bodyHeight / 4;
        capOffset = strokeWidth;
        typedArray.recycle();

        borderPaint = new Paint();
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        // Copying borderPaint keeps the stroke colour, then FILL makes the cap solid.
        capPaint = new Paint(borderPaint);
        capPaint.setStyle(Paint.Style.FILL);

        levelPaint = new Paint();
        levelPaint.setColor(strokeColor);
        levelPaint.setStyle(Paint.Style.FILL);

        // CENTER alignment makes the x passed to drawText the text's midpoint.
        textPaint = new Paint(borderPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(24 * density);
        textPaint.setStrokeWidth(1);
        textPaint.setTextAlign(Paint.Align.CENTER);

        pulseAnimator = ValueAnimator.ofInt(0, 255);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setDuration(1000);
        pulseAnimator.addUpdateListener(animation -> {
            pulseAlpha = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        pulseAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulseAnimator != null)
            pulseAnimator.cancel();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the whole drawing by halving the leftover space. For example, width 300, body
        // 200, cap 4, padding 10 and stroke 4 give (300-200-4-20-8)/2 = 34.
        float offsetLeft = (getMeasuredWidth() - bodyWidth - capOffset - padding * 2 - strokeWidth * 2) / 2;
        float offsetTop = (getMeasuredHeight() - bodyHeight - capHeight - padding * 2 - strokeWidth * 2) / 2;
        RectF rectBody = new RectF(offsetLeft, offsetTop, offsetLeft + bodyWidth, offsetTop + bodyHeight);
        canvas.drawRoundRect(rectBody, 10, 10, borderPaint);

        // Local fraction shadows the field; at 0 the level, pulse, icon and label are skipped but
        // the body and cap are still drawn.
        float power = this.power / 100f;
        if (power != 0) {
            float left = offsetLeft + padding;
            float top = offsetTop + padding;
            // Padding is taken off both sides, and the clamp stops a negative width. For example,
            // body 200 and padding 10 give 80 at 50%, while 5% gives 10-20, clamped to 0.
            float width = bodyWidth * power - padding * 2;
            width = width < 0 ? 0 : width;
            float right = left + width;
            float bottom = top + bodyHeight - padding * 2;
            RectF rect = new RectF(left, top, right, bottom);
            canvas.drawRect(rect, levelPaint);
            // The pulse fills the empty part of the body only while below 100% and plugin is 1 or
            // 2. Its paint is created once, and its alpha is refreshed each frame from the
            // animator.
            if (this.power < 100&&(plugin==1||plugin==2)) {
                if (pulsePaint == null) {
                    pulsePaint = new Paint(levelPaint);
                    pulsePaint.setStyle(Paint.Style.FILL);
                    pulsePaint.setColor(pulseColor);
                }
                pulsePaint.setAlpha(pulseAlpha);
                // Inner right edge of the body, i.e. where a 100% level bar would end.
                float offsetRight=left+(bodyWidth-padding*2);
                RectF pulseRect = new RectF(right, top, offsetRight, bottom);
                canvas.drawRect(pulseRect, pulsePaint);
            }
            //draw icon
            if (plugin > 0) {
                // The icon starts 50 px past the inner right edge, spans the level bar's height
                // and is stretched to its bitmap width plus 50 px.
                float iconLeft = left + (bodyWidth - padding * 2)+50;
                int iWidth = pluginIcon.getWidth();
                int iHeight = pluginIcon.getHeight();
                Rect iconRectSrc = new Rect(0, 0, iWidth, iHeight);
                RectF iconRectDst = new RectF(iconLeft, top, iconLeft + iWidth+50, bottom);
                canvas.drawBitmap(pluginIcon, iconRectSrc, iconRectDst, levelPaint);
            }
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top1 = fontMetrics.top;
            float bottom1 = fontMetrics.bottom;
            // FontMetrics.top is negative and bottom positive, so subtracting half of each moves
            // the baseline until the glyph box is vertically centred on the body.
            int baseLineY = (int) (rectBody.centerY() - top1 / 2 - bottom1 / 2);
            canvas.drawText(this.power + "%", rectBody.centerX(), baseLineY, textPaint);
        }

        // battery cap on the right side of the body
        float left = offsetLeft + bodyWidth;
        // Centres the cap vertically on the body's midline.
        float top = offsetTop + bodyHeight / 2 - capHeight / 2;
        float right = left + capOffset;
        float bottom = top + capHeight;
        RectF capRect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(capRect, 5, 5, capPaint);
    }

    public void setPower(int power) {
        this.power = power;
        if (power < 0) this.power = 0;
        invalidate();
    }

    /**
     * Decodes a new bitmap on every call, even for the same plugin value.
     */
    public void setPlugin(int plugin) {
        this.plugin = plugin;
        if (plugin == 1)
            pluginIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_socket);
        else if (plugin == 2)
            pluginIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_usb);
        else pluginIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unkonwn);
        invalidate();
    }
}
