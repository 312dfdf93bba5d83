/*
 * Draws a bitmap resting on a curved flame stroke strung between two stroked side curves, pulls it
 * down, then sends it up and off the top of the view. init builds the paints, paths and a chain of
 * three animations. A 500 ms decelerating down phase feeds downProgress, and its end starts a 1000
 * ms up phase that feeds upProgress. The end of the up phase starts a half-second fade that hides
 * the view. Each animator update only stores its progress and invalidates, so onDraw rebuilds
 * every path from the current progress and the downPhase flag on every frame, while the shared
 * backgroundColor is switched by these callbacks and painted underneath.
 */
package com.dorratia.cn3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.torrebex.antivirus.supercleaner.R;

import app.res.styles.Styleable;

public class RocketShootView extends View {
    private Paint bitmapPaint;
    private Paint sidePaint;
    private Paint flamePaint;

    private Path leftPath;
    private Path rightPath;
    private Path centerPath;

    private PathMeasure leftMeasure;
    private PathMeasure rightMeasure;
    private PathMeasure centerMeasure;

    /**
     * Receive the midpoint of each path from PathMeasure.getPosTan and are overwritten on every
     * frame; the center midpoint decides where the bitmap sits.
     */
    private float[] leftPos = new float[2];
    private float[] rightPos = new float[2];
    private float[] centerPos = new float[2];

    private Rect bitmapSrcRect;
    private Rect bitmapDstRect;

    private float density;

    private ValueAnimator downAnimator;
    private ValueAnimator upAnimator;

    /**
     * Both hold animator values running from 0 to 1; downProgress keeps its last value after the
     * down phase because only the downPhase branch reads it.
     */
    private float downProgress;
    private float upProgress;

    private int backgroundColor;

    private long downDuration;
    private long upDuration;

    /**
     * Picks the geometry branch in onDraw; it is cleared when the down animator ends.
     */
    private boolean downPhase = true;
    private boolean animating;
    private AlphaAnimation fadeOutAnimation;

    private int sideColor;
    private int flameColor;
    private float sideStrokeWidth;
    private float flameStrokeWidth;

    public RocketShootView(Context context) {
        this(context, null);
    }

    public RocketShootView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketShootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST modes get a default of 200 by 600 dp, so with density 2 a wrap_content view
        // becomes 400 by 1200 px; EXACTLY or UNSPECIFIED dimensions keep what super.onMeasure set.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (200 * density), (int) (600 * density));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (200 * density), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (int) (600 * density));
        }
    }

    private void init(Context context, AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setStrokeCap(Paint.Cap.ROUND);

        flamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flamePaint.setStyle(Paint.Style.STROKE);

        // Attribute indices within the RocketShootView styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RocketShootView);
        sideColor = typedArray.getColor(2,
                Color.parseColor("#F4A460"));
        flameColor = typedArray.getColor(0,
                Color.parseColor("#FF7F50"));
        // The fallback stroke widths are already scaled by density and passed as pixels, so
        // applyDimension returns them unchanged: 15 dp becomes 30 px at density 2.
        sideStrokeWidth = typedArray.getDimension(3,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15 * density,
                        getResources().getDisplayMetrics()));
        flameStrokeWidth = typedArray.getDimension(1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5 * density,
                        getResources().getDisplayMetrics()));
        typedArray.recycle();

        backgroundColor = getResources().getColor(R.color.colorTransparent);
        sidePaint.setColor(sideColor);
        sidePaint.setStrokeWidth(sideStrokeWidth);
        flamePaint.setColor(flameColor);
        flamePaint.setStrokeWidth(flameStrokeWidth);

        leftPath = new Path();
        rightPath = new Path();
        centerPath = new Path();

        leftMeasure = new PathMeasure();
        rightMeasure = new PathMeasure();
        centerMeasure = new PathMeasure();

        downDuration = 500;
        upDuration = 1000;

        downAnimator = ValueAnimator.ofFloat(0, 1);
        downAnimator.setDuration(downDuration);
        downAnimator.setInterpolator(new DecelerateInterpolator());
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                downProgress = (float) animation.getAnimatedValue();
                invalidate();
                // The background turns translucent once the down phase produces its first frame
                // and stays so until the fade finishes.
                backgroundColor = getResources().getColor(R.color.colorTranslucent);
            }
        });
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // downPhase is cleared in this same callback, before any later draw, so the next
                // onDraw takes the up branch.
                upAnimator.start();
                downPhase = false;
            }
        });

        upAnimator = ValueAnimator.ofFloat(0, 1);
        upAnimator.setDuration(upDuration);
        upAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                upProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade only animates alpha; setFillAfter keeps the view invisible until its
                // end listener sets GONE and resets the background.
                RocketShootView.this.startAnimation(fadeOutAnimation);
                animating = false;
            }
        });

        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RocketShootView.this.setVisibility(View.GONE);
                backgroundColor = getResources().getColor(R.color.colorTransparent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rocket_shoot);
        bitmapSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        leftPath.reset();
        rightPath.reset();
        centerPath.reset();

        // Both side curves start at the bottom edge, at 20% and 80% of the width, and bend through
        // a control point at 80% of the height.
        leftPath.moveTo(width * 0.2f, height);
        rightPath.moveTo(width * 0.8f, height);

        if (downPhase) {
            // As downProgress goes from 0 to 1 the curve ends move inward by 10% of the width and
            // up by 3% of the height; with width 400 and height 1200 at progress 1 the left end is
            // at (120, 924), and the right end mirrors it at (280, 924).
            leftPath.quadTo(width * 0.2f, height * 0.8f,
                    width * 0.2f + 0.1f * width * downProgress, height * 0.8f - 0.03f * height * downProgress);
            rightPath.quadTo(width * 0.8f, height * 0.8f,
                    width * 0.8f - 0.1f * width * downProgress, height * 0.8f - 0.03f * height * downProgress);

            leftMeasure.setPath(leftPath, false);
            rightMeasure.setPath(rightPath, false);
            leftMeasure.getPosTan(0.5f * leftMeasure.getLength(), leftPos, null);
            rightMeasure.getPosTan(0.5f * rightMeasure.getLength(), rightPos, null);

            // If any midpoint coordinate is exactly zero, centerPath stays empty after its reset,
            // and no flame stroke is drawn for that frame.
            if (!(leftPos[0] == 0 || leftPos[1] == 0 || rightPos[0] == 0 || rightPos[1] == 0)) {
                centerPath.moveTo(leftPos[0], leftPos[1]);
                // The flame's control point sinks from 90% to 105% of the height as the down phase
                // runs, so the curve sags below the bottom edge.
                centerPath.quadTo(width / 2, height * 0.9f + 0.15f * height * downProgress, rightPos[0], rightPos[1]);
            }

            centerMeasure.setPath(centerPath, false);
            centerMeasure.getPosTan(0.5f * centerMeasure.getLength(), centerPos, null);

            // The bitmap is centered horizontally with its bottom edge on the flame's midpoint, so
            // it rides the sag downward.
            bitmapDstRect = new Rect(width / 2 - bitmap.getWidth() / 2, (int) (centerPos[1] - bitmap.getHeight()),
                    width / 2 + bitmap.getWidth() / 2, (int) (centerPos[1]));
        } else {
            // During the first third of the up phase the side ends return from (0.3w, 0.77h),
            // where the down phase left them, to (0.2w, 0.8h) at upProgress 1/3; from then on the
            // sides are straight lines.
            if (upProgress < 0.33333334f) {
                leftPath.quadTo(width * 0.2f, height * 0.8f,
                        width * 0.3f - 0.3f * width * upProgress, height * 0.77f + 0.09f * height * upProgress);
                rightPath.quadTo(width * 0.8f, height * 0.8f,
                        width * 0.7f + 0.3f * width * upProgress, height * 0.77f + 0.09f * height * upProgress);

            } else if (upProgress <= 1) {
                leftPath.lineTo(width * 0.2f, height * 0.8f);
                rightPath.lineTo(width * 0.8f, height * 0.8f);

            }

            float controlY;
            // controlY moves through three piecewise ranges across the first third and then holds
            // at 90% of the height; with height 1000 at upProgress 0.1 it is 1000 − 0.1 × 2.7 ×
            // 1000 = 730.
            if (upProgress < 0.11111111f) {
                controlY = height - upProgress * 2.7f * height;
            } else if (upProgress < 0.22222222f) {
                controlY = height * 0.7f + upProgress / 2 * 1.9f * height;
            } else if (upProgress < 0.33333334f) {
                controlY = height * 0.91f - upProgress * 0.5f * height;
            } else if (upProgress <= 1) {
                controlY = height * 0.9f;
            } else {
                // Only reached if upProgress exceeds 1, which a 0-to-1 animator with
                // AccelerateDecelerateInterpolator does not produce.
                controlY = 0;
            }

            leftMeasure.setPath(leftPath, false);
            rightMeasure.setPath(rightPath, false);
            leftMeasure.getPosTan(0.5f * leftMeasure.getLength(), leftPos, null);
            rightMeasure.getPosTan(0.5f * rightMeasure.getLength(), rightPos, null);

            centerPath.moveTo(leftPos[0], leftPos[1]);
            centerPath.quadTo(width / 2, controlY, rightPos[0], rightPos[1]);
            centerMeasure.setPath(centerPath, false);
            centerMeasure.getPosTan(0.5f * centerMeasure.getLength(), centerPos, null);

            // For the first ninth of the up phase the bitmap still follows the flame midpoint;
            // after that its bottom edge is set directly at 0.7h × (1 − 9p/8), so with height 1000
            // at p 0.5 it is 306, it reaches 0 at p 8/9, and at p 1 the bitmap is above the view.
            if (upProgress < 0.11111111f) {
                bitmapDstRect = new Rect(width / 2 - bitmap.getWidth() / 2, (int) (centerPos[1] - bitmap.getHeight()),
                        width / 2 + bitmap.getWidth() / 2, (int) (centerPos[1]));
            } else {
                bitmapDstRect = new Rect(width / 2 - bitmap.getWidth() / 2,
                        (int) (height * 0.7f * (1 - upProgress * 9 / 8) - bitmap.getHeight()),
                        width / 2 + bitmap.getWidth() / 2, (int) (height * 0.7f * (1 - upProgress * 9 / 8)));
            }
        }

        // Drawing order puts the background first and the bitmap last, so the bitmap covers the
        // flame and side strokes where they overlap.
        canvas.drawColor(backgroundColor);
        canvas.drawPath(centerPath, flamePaint);
        canvas.drawPath(leftPath, sidePaint);
        canvas.drawPath(rightPath, sidePaint);
        canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);
    }

    /**
     * The value is a duration in milliseconds, the unit of the 500 and 1000 defaults that init
     * passes to the animators.
     */
    public void setDownDuration(long downDuration) {
        this.downDuration = downDuration;
        invalidate();
    }

    public void setUpDuration(long upDuration) {
        this.upDuration = upDuration;
        invalidate();
    }

}
