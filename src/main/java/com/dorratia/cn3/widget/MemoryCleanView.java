/*
 * Plays a one-shot cleaning animation in three phases and reports its start and elapsed time
 * through OnCleanListener. start() spins the view 15 turns while four small dots sit around the
 * centre and their colour shifts. When the spin ends, gatherAnimator pulls the dots into the
 * centre as they grow. Its end starts fadeAnimator, which pushes smaller dots outward, fades them,
 * settles the centre into a ring and fades in the label. onDraw picks the phase from the animating
 * flag and whether gatherAnimator is running, and reads the two progress fields that the
 * animators' update listeners store.
 */
package com.dorratia.cn3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.dorratia.cleaner.util.ArgbEvaluator;

import java.util.Random;

public class MemoryCleanView extends View {

    /**
     * radius sets every drawn size and the measured size; density only scales its default.
     */
    private float radius, density;

    private int startColor;

    private Paint colorPaint, textPaint, primaryPaint, secondaryPaint;

    /**
     * gather and fade run one after the other, 500 ms each, after the spin; colorAnimator runs
     * alongside the spin.
     */
    private ValueAnimator gatherAnimator, fadeAnimator, colorAnimator;

    private Path pathUp, pathRight, pathDown, pathLeft;

    private PathMeasure measureUp, measureRight, measureDown, measureLeft;

    private float[] posUp, posRight, posDown, posLeft;

    /**
     * Animated fractions from 0 to 1 read by onDraw; after a full run fadeProgress stays at 1, so
     * the view rests on the finished fade frame.
     */
    private float gatherProgress, fadeProgress;

    private RotateAnimation rotateAnimation;

    private long duration;

    /**
     * Wall-clock milliseconds at the spin's first frame and at the fade's end; their difference is
     * what onCleanEnd receives.
     */
    private long start, end;

    /**
     * onCleanStart fires on the spin's first frame; onCleanEnd fires when the fade finishes, e.g.
     * a 4000 ms spin plus two 500 ms phases reports about 5000.
     */
    public interface OnCleanListener {

        void onCleanStart();

        void onCleanEnd(long cost);

    }

    public MemoryCleanView(Context context) {
        this(context, null);
    }

    public MemoryCleanView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MemoryCleanView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * True only while the spin runs; it selects the ring-of-dots branch in onDraw.
     */
    private boolean animating = false;
    private String label = "PERFECT";

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        colorAnimator = newColorAnimator();
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // During the spin, four dots of 0.1 radius sit one radius left, above, right and below the
        // centre; the view animation rotates them, and colorPaint carries the animated colour.
        if (animating) {
            canvas.drawCircle(viewWidth / 2 - radius, viewHeight / 2, 0.1f * radius, colorPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2 - radius, 0.1f * radius, colorPaint);
            canvas.drawCircle(viewWidth / 2 + radius, viewHeight / 2, 0.1f * radius, colorPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2 + radius, 0.1f * radius, colorPaint);
        } else {
            // Neither spinning nor gathering means the fade phase, which is also what shows before
            // start(); at fadeProgress 0 the dots sit on the centre and the label has size 0.
            if (!gatherAnimator.isRunning()) {
                pathUp.reset();
                pathRight.reset();
                pathDown.reset();
                pathLeft.reset();
                // Each dot moves from the centre to a fixed offset: (-r, 0), (0.7r, -0.1r), (r,
                // 0.75r) and (-0.5r, r) for radius r.
                pathUp.moveTo(viewWidth / 2, viewHeight / 2);
                pathUp.lineTo(viewWidth / 2 - radius, viewHeight / 2);
                pathRight.moveTo(viewWidth / 2, viewHeight / 2);
                pathRight.lineTo(viewWidth / 2 + 0.7f * radius, viewHeight / 2 - 0.1f * radius);
                pathDown.moveTo(viewWidth / 2, viewHeight / 2);
                pathDown.lineTo(viewWidth / 2 + radius, viewHeight / 2 + 0.75f * radius);
                pathLeft.moveTo(viewWidth / 2, viewHeight / 2);
                pathLeft.lineTo(viewWidth / 2 - 0.5f * radius, viewHeight / 2 + radius);

                measureUp.setPath(pathUp, false);
                measureUp.getPosTan(measureUp.getLength() * fadeProgress, posUp, null);
                measureRight.setPath(pathRight, false);
                measureRight.getPosTan(measureRight.getLength() * fadeProgress, posRight, null);
                measureDown.setPath(pathDown, false);
                measureDown.getPosTan(measureDown.getLength() * fadeProgress, posDown, null);
                measureLeft.setPath(pathLeft, false);
                measureLeft.getPosTan(measureLeft.getLength() * fadeProgress, posLeft, null);

                // Dot and ring alpha fall with progress but never below half, e.g. fadeProgress
                // 0.2 gives 204, and anything from 0.5 on gives 127.
                colorPaint.setAlpha((int) (255 * Math.max(0.5f, 1 - fadeProgress)));
                secondaryPaint.setAlpha((int) (255 * Math.max(0.5f, 1 - fadeProgress)));

                // The centre circle shrinks from 0.75 radius at progress 0 toward 0.5 radius at
                // 0.5, then stays at 0.5 radius inside a 0.6 radius ring, so its size is
                // continuous across the switch.
                if (fadeProgress < 0.5f) {
                    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius * (1.5f - 1 * fadeProgress) / 2, primaryPaint);
                } else {
                    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius * 0.6f, secondaryPaint);
                    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius * 0.5f, primaryPaint);
                }
                canvas.drawCircle(posUp[0], posUp[1], radius * 0.15f, colorPaint);
                canvas.drawCircle(posRight[0], posRight[1], radius * 0.2f, colorPaint);
                canvas.drawCircle(posDown[0], posDown[1], radius * 0.1f, colorPaint);
                canvas.drawCircle(posLeft[0], posLeft[1], radius * 0.1f, colorPaint);
                Rect bound = new Rect();
                textPaint.getTextBounds(label, 0, label.length(), bound);
                textPaint.setAlpha((int) (255 * fadeProgress));
                // Text grows with progress, e.g. radius 160 at progress 1 gives 160 * 1.5 / 7,
                // about 34 pixels for the seven-letter label.
                textPaint.setTextSize(radius * 1.5f * fadeProgress / label.length());
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // x centres the measured text width; y puts the baseline half the font's full
                // height below the centre, less its descent.
                canvas.drawText(label, viewWidth / 2 - bound.width() / 2, viewHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
            } else {
                pathUp.reset();
                pathRight.reset();
                pathDown.reset();
                pathLeft.reset();
                // Gather paths run inward from one radius out, so at gatherProgress g each dot is
                // (1 - g) radii from the centre.
                pathUp.moveTo(viewWidth / 2, viewHeight / 2 - radius);
                pathUp.lineTo(viewWidth / 2, viewHeight / 2);
                pathRight.moveTo(viewWidth / 2 + radius, viewHeight / 2);
                pathRight.lineTo(viewWidth / 2, viewHeight / 2);
                pathDown.moveTo(viewWidth / 2, viewHeight / 2 + radius);
                pathDown.lineTo(viewWidth / 2, viewHeight / 2);
                pathLeft.moveTo(viewWidth / 2 - radius, viewHeight / 2);
                pathLeft.lineTo(viewWidth / 2, viewHeight / 2);

                measureUp.setPath(pathUp, false);
                measureUp.getPosTan(measureUp.getLength() * gatherProgress, posUp, null);
                measureRight.setPath(pathRight, false);
                measureRight.getPosTan(measureRight.getLength() * gatherProgress, posRight, null);
                measureDown.setPath(pathDown, false);
                measureDown.getPosTan(measureDown.getLength() * gatherProgress, posDown, null);
                measureLeft.setPath(pathLeft, false);
                measureLeft.getPosTan(measureLeft.getLength() * gatherProgress, posLeft, null);

                // Centre alpha ends the gather at 191 and is not reset, so the fade phase draws
                // the centre at that alpha.
                primaryPaint.setAlpha((int) (255 * (1 - gatherProgress * 0.25f)));
                // The centre circle appears past 0.7 at 0.525 radius and reaches 0.75 radius at 1,
                // the size the fade phase starts from.
                if (gatherProgress > 0.7f) {
                    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius * gatherProgress * 0.75f, primaryPaint);
                }
                // Dot radius grows from 0.05 to 0.5 radius, e.g. g = 0.5 gives 0.275 radius.
                canvas.drawCircle(posUp[0], posUp[1], radius * (0.1f + 0.9f * gatherProgress) / 2, colorPaint);
                canvas.drawCircle(posRight[0], posRight[1], radius * (0.1f + 0.9f * gatherProgress) / 2, colorPaint);
                canvas.drawCircle(posDown[0], posDown[1], radius * (0.1f + 0.9f * gatherProgress) / 2, colorPaint);
                canvas.drawCircle(posLeft[0], posLeft[1], radius * (0.1f + 0.9f * gatherProgress) / 2, colorPaint);
            }
        }
    }

    private int viewWidth, viewHeight;

    /**
     * Builds an unstarted animator from startColor to the colour the centre paints use, over the
     * spin's duration; each update recolours colorPaint and redraws.
     */
    private ValueAnimator newColorAnimator() {
        ValueAnimator animator = ArgbEvaluator.ofArgb(startColor, Color.parseColor("#FF4CCB85"));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                colorPaint.setColor((int) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        return animator;
    }

    private RotateAnimation
            .AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Runs on the spin's first frame and starts whichever colour animator the field holds
            // at that moment.
            animating = true;
            colorAnimator.start();
            start = System.currentTimeMillis();
            if (cleanListener != null) {
                cleanListener.onCleanStart();
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // With gatherAnimator running and animating now false, the next draw takes the gather
            // branch.
            gatherAnimator.start();
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public void start() {
        // The spin's first frame starts the colour animator, which can come before the first draw.
        colorAnimator = newColorAnimator();
        startAnimation(rotateAnimation);
    }

    /**
     * Ending the gather fires its end listener, which starts the fade; the check below then ends
     * the fade too, so stopping mid-gather jumps to the finished frame and still reports
     * onCleanEnd.
     */
    public void stop() {
        if (gatherAnimator != null && gatherAnimator.isRunning()) {
            gatherAnimator.end();
        }
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.end();
        }
        if (colorAnimator != null && colorAnimator.isRunning()) {
            colorAnimator.end();
        }
        if (animating) {
            clearAnimation();
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        density = getResources().getDisplayMetrics().density;
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setStrokeWidth(1);

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.torrebex.antivirus.supercleaner.R.styleable.MemoryCleanView);
        // Index 0 is the radius in whole pixels, defaulting to 80 dp, e.g. 160 at density 2.0;
        // index 2 is the dots' starting colour, red when absent.
        radius = typedArray.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 80 * density, getResources().getDisplayMetrics()));
        startColor = typedArray.getColor(2, Color.RED);
        typedArray.recycle();

        pathUp = new Path();
        pathRight = new Path();
        pathDown = new Path();
        pathLeft = new Path();
        measureUp = new PathMeasure();
        measureRight = new PathMeasure();
        measureDown = new PathMeasure();
        measureLeft = new PathMeasure();

        posUp = new float[2];
        posRight = new float[2];
        posDown = new float[2];
        posLeft = new float[2];

        primaryPaint.setColor(Color.parseColor("#FF4CCB85"));
        secondaryPaint.setColor(Color.parseColor("#FF4CCB85"));
        textPaint.setColor(Color.WHITE);

        // Picked once per view: nextInt(3) gives 0 to 2, so the spin lasts 3000, 4000 or 5000 ms.
        duration = ((new Random().nextInt(3) + 3) * 1000L);

        // Fifteen turns (5400 degrees) about the centre, speeding up over the duration; a whole
        // number of turns means the held end state looks like the start.
        rotateAnimation = new RotateAnimation(0, 360 * 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());

        rotateAnimation.setAnimationListener(animationListener);

        gatherAnimator = ValueAnimator.ofFloat(0, 1);
        gatherAnimator.setDuration(500);
        gatherAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Chains the phases: the gather's end starts the fade.
        gatherAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeAnimator.start();
            }
        });
        gatherAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                gatherProgress = valueAnimator.getAnimatedFraction();
                invalidate();
            }
        });

        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setDuration(500);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                fadeProgress = valueAnimator.getAnimatedFraction();
                invalidate();
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                end = System.currentTimeMillis();
                if (cleanListener != null) {
                    cleanListener.onCleanEnd(end - start);
                }
            }
        });
    }

    public void setOnCleanListener(OnCleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    private OnCleanListener cleanListener;

    /**
     * Ignores the parent's specs and always reports a square of four radii, e.g. 640 by 640 for
     * radius 160.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) (radius * 4), (int) (radius * 4));
    }

    /**
     * Takes effect when the colour animator is next built, in start() or onDraw; invalidate
     * triggers such a draw.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
