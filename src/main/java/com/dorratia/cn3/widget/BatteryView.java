/*
 * Draws a battery outline with a fill proportional to the charge level, the level as centered
 * text, a tip on the right and, when a plug type is set, an icon beside it. A ValueAnimator
 * started in the constructor cycles an alpha from 0 to 255 every second without end and
 * invalidates on each step; onDraw uses that alpha to flash the empty part when the plug type is 1
 * or 2. setPower and setPluged supply level and plug type and request a redraw; the animator is
 * canceled on detach and not restarted.
 */
package com.dorratia.cn3.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torrebex.antivirus.supercleaner.R;

public class BatteryView extends View {
    //电量画笔,边框画笔,电池盖画笔,字画笔,充电闪烁画笔
    private Paint fillPaint, borderPaint, tipPaint, textPaint, pulsePaint;
    private ValueAnimator animator;
    //充电类型
    private int plugType;
    //电量
    private int powerLevel = 10;
    //最大电量显示宽度
    private float batteryWidth;
    //电量高度
    private float batteryHeight;
    //边框宽度
    private float borderWidth;
    float density;
    private float padding;
    private float tipHeight;
    //电池盖宽度
    private float tipWidth;
    private int batteryColor;
    private int levelColor;
    private int borderColor;
    /**
     * Latest animator value, 0 to 255, applied to pulsePaint on each draw.
     */
    private int pulseAlpha;
    private Bitmap plugIcon;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 根据xml属性，进行画笔的设置
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;
        // Entries are read by index: 0 battery color, 1 height, 2 level color, 3 width, 4 padding,
        // 5 border width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrebex.antivirus.supercleaner.R.styleable.BatteryView);
        batteryColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        levelColor = typedArray.getColor(2, Color.parseColor("#ffffff"));
        borderColor = batteryColor;
        // COMPLEX_UNIT_PX returns the value unchanged, so the default is 100 times density in
        // pixels, i.e. 100 dp.
        batteryWidth = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 100 * density, this.getResources().getDisplayMetrics()));
        batteryHeight = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 50 * density, this.getResources().getDisplayMetrics()));
        borderWidth = typedArray.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 2 * density, this.getResources().getDisplayMetrics()));
        padding = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5 * density, this.getResources().getDisplayMetrics()));
        // The tip is a quarter of the body height and as thick as the border.
        tipHeight = batteryHeight / 4;
        tipWidth = borderWidth;
        typedArray.recycle();
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // Takes the border paint's color and stroke width, then switches to fill.
        tipPaint = new Paint(borderPaint);
        tipPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setColor(batteryColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(borderPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xff00ff00);
        textPaint.setTextSize(24 * density);
        textPaint.setStrokeWidth(1);
        textPaint.setTextAlign(Paint.Align.CENTER);

        new Handler();
        // Repeats forever with linear timing, so alpha climbs from 0 to 255 each second and starts
        // again at 0.
        animator = ValueAnimator.ofInt(0, 255);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseAlpha = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null)
            animator.cancel();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Layout is recomputed each frame from the measured size: 300 px wide with a 200 px body,
        // 4 px tip and border and 10 px padding gives left (300 - 200 - 4 - 20 - 8) / 2 = 34.
        super.onDraw(canvas);
        //计算左边位置
        float left = ((float) getMeasuredWidth() - batteryWidth - tipWidth - 2 * padding
                - borderWidth * 2) / 2;
        //计算顶边位置
        float top = ((float) getMeasuredHeight() - batteryHeight - tipHeight - 2 * padding
                - borderWidth * 2) / 2;
        //绘制电池边框
        RectF rectF = new RectF(left, top, left + batteryWidth, top + batteryHeight);
        canvas.drawRoundRect(rectF, 10, 10, borderPaint);
        //绘制电量
        float power = powerLevel / 100f;
        // At exactly 0 percent nothing is drawn inside, not even the text or the plug icon.
        if (power != 0) {
            // Fill width loses both paddings and is floored at 0: with a 200 px body and 10 px
            // padding, 50% gives 80 px and 5% gives -10, drawn as 0.
            float restWidth = batteryWidth * power - 2 * padding;
            float l = left + padding;
            float t = top + padding;
            float r = l + (restWidth < 0 ? 0 : restWidth);
            float b = t + batteryHeight - 2 * padding;
            RectF innerRect = new RectF(l, t, r, b);
            canvas.drawRect(innerRect, fillPaint);
            // Flashes the empty remainder, from the fill's right edge to the inner right edge,
            // only while below 100 and plugged as type 1 or 2.
            if (powerLevel < 100 && (plugType == 1 || plugType == 2)) {
                // Created once on first need and reused; levelColor is applied only here.
                if (pulsePaint == null) {
                    pulsePaint = new Paint(fillPaint);
                    pulsePaint.setStyle(Paint.Style.FILL);
                    pulsePaint.setColor(levelColor);
                }
                pulsePaint.setAlpha(pulseAlpha);
                RectF pr = new RectF(r, t, l + batteryWidth - 2 * padding, b);
                canvas.drawRect(pr, pulsePaint);
            }
            // Icon sits 50 px right of the inner right edge, stretched into a box its width plus
            // 50 wide and as tall as the fill.
            if (plugType > 0) {
                float s = 50;
                float lf = l + (batteryWidth - 2 * padding) + s;
                // plugIcon is decoded in setPluged, the only place plugType is assigned.
                int w = plugIcon.getWidth();
                int h = plugIcon.getHeight();
                Rect bi = new Rect(0, 0, w, h);
                RectF tr = new RectF(lf, t, lf + w + s, b);
                canvas.drawBitmap(plugIcon, bi, tr, fillPaint);
            }
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float pt = fontMetrics.top;
            float pi = fontMetrics.bottom;
            // Font top is negative and bottom positive, so subtracting their half-sum from the
            // center line centers the digits vertically.
            int baseline = (int) (rectF.centerY() - pt / 2 - pi / 2);
            canvas.drawText(powerLevel + "%", rectF.centerX(), baseline, textPaint);
        }
        // Tip sits against the body's right edge, centered vertically.
        float s = left + batteryWidth;
        float z = top + batteryHeight / 2 - tipHeight / 2;
        RectF tipRect = new RectF(s, z, s + tipWidth, z + tipHeight);
        canvas.drawRoundRect(tipRect, 5, 5, tipPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setPluged(int type) {
        plugType = type;
        Resources resources;
        int resId;
        if (type == 1) {
            resources = getResources();
            resId = R.mipmap.icon_socket;
        } else if (type == 2) {
            resources = getResources();
            resId = R.mipmap.icon_usb;
        } else {
            resources = getResources();
            resId = R.mipmap.icon_unkonwn;
        }
        // Decodes a new bitmap on every call, even when the type is unchanged.
        plugIcon = BitmapFactory.decodeResource(resources, resId);
        invalidate();
    }

    public void setPower(int powerLevel) {
        this.powerLevel = powerLevel;
        if (powerLevel < 0)
            this.powerLevel = 0;
        invalidate();
    }
}
