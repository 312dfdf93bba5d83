/*
 * Draws four half-disc blades meeting at the view's centre while four bitmaps glide in from the
 * corners along curves, and the whole view spins about its centre. init reads the radius, colour
 * and cycle length from XML attributes. It then builds two endless animations that share that
 * length: a RotateAnimation applied to the view, and a ValueAnimator whose 0 to 1 value is stored
 * in progress. Each progress update invalidates the view, and onDraw rebuilds the blades and
 * curves from the measured size. It places each bitmap at the point that fraction of the way along
 * its curve. start() and stop() drive both animations together.
 */
package com.dorratia.cn3.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.torrebex.antivirus.supercleaner.R;

import java.util.ArrayList;
import java.util.List;

public class CoolerView extends View {

    private Paint fillPaint,bitmapPaint;
    private float progress;
    private long duration;
    private float radius;
    private int color;

    /**
     * Margin added on each side of the wrap_content size in onMeasure; it equals the literal
     * 30-pixel corner inset where the icon curves begin in onDraw.
     */
    private final float offset = 30;

    private RectF leftArcRect;
    private RectF rightArcRect;
    private RectF topArcRect;
    private RectF bottomArcRect;

    private boolean running = false;

    private RotateAnimation rotateAnimation;

    public CoolerView(Context context) {
        this(context,null);
    }

    public CoolerView(Context context,AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public CoolerView(Context context,AttributeSet attributeSet,int defStyleAttr) {
        super(context,attributeSet,defStyleAttr);
        init(context,attributeSet);
    }

    /**
     * Called from the three-argument constructor, which the other two chain to, so the paints,
     * paths, measures and both animators exist before the first draw.
     */
    private void init(Context context, AttributeSet attrs) {
        float scale = getResources().getDisplayMetrics().density;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.torrebex.antivirus.supercleaner.R.styleable.CoolerView);
        // Attribute index 1 is the radius, defaulting to 30 dp in pixels, since applyDimension
        // with COMPLEX_UNIT_PX returns its value unchanged; the int cast truncates it, e.g.
        // density 2.0 gives 60.
        radius = typedArray.getDimension(1,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,30 * scale,getResources().getDisplayMetrics()));
        color = typedArray.getColor(0,Color.parseColor("#4169E1"));
        // Index 2 is the cycle length in milliseconds for both animations, 100 when absent; index
        // 0 above is the blade fill colour.
        duration = typedArray.getInt(2,100);
        typedArray.recycle();

        fillPaint.setColor(color);
        pathTopLeft = new Path();
        pathTopRight = new Path();
        pathBottomRight = new Path();
        pathBottomLeft = new Path();
        measureTopLeft = new PathMeasure();
        measureTopRight = new PathMeasure();
        measureBottomRight = new PathMeasure();
        measureBottomLeft = new PathMeasure();

        // One full turn about the view's own centre per cycle, repeated forever at constant speed;
        // the bitmaps are drawn on the same canvas, so they turn with the blades.
        rotateAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,

                Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);

        rotateAnimation.setFillAfter(true);
        // Same length as valueAnimator below, so one spin matches one inward sweep of the icons.
        rotateAnimation.setDuration(duration);


        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                running = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                running = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Drives progress from 0 to 1 each cycle, restarting at 0; the accelerating interpolator
        // makes the icons start slowly at the corners and speed up toward the centre.
        valueAnimator = ValueAnimator.ofFloat(0,1);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // onDraw reads this field, so it is stored before invalidate() schedules the
                // redraw.
                progress = (Float)valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    private Path pathTopLeft,pathTopRight,pathBottomRight,pathBottomLeft;

    private PathMeasure measureTopLeft,measureTopRight,measureBottomRight,measureBottomLeft;

    private float[] topLeftPos = new float[2];
    private float[] topRightPos = new float[2];
    private float[] bottomRightPos = new float[2];
    private float[] bottomLeftPos = new float[2];

    private List<BitmapDrawable> drawables = new ArrayList<>();

    private Rect srcRect0,srcRect1,srcRect2,srcRect3;
    private Rect dstRect0,dstRect1,dstRect2,dstRect3;

    private ValueAnimator valueAnimator;

    /**
     * Clears any running view animation first so the spin restarts from 0 degrees, then starts the
     * spin and the icon sweep together.
     */
    public void start() {
        clearAnimation();
        startAnimation(rotateAnimation);
        valueAnimator.start();
    }

    /**
     * Clearing the view animation drops the rotation; cancelling before resetting progress means
     * no further update writes over the 0.
     */
    public void stop() {
        clearAnimation();
        valueAnimator.cancel();
        // Back at the start of the cycle, where the icons are hidden, so none stays frozen midway.
        progress = 0;
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is recomputed from the measured size every frame, so it follows size changes;
        // half sizes use integer division, e.g. width 541 gives a centre x of 270.
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();
        // Each rectangle bounds a circle of the given radius whose edge touches the centre, one to
        // the left, above, right and below.
        leftArcRect = new RectF((int)(mWidth/2 - 2*radius), (int)(mHeight/2-radius), mWidth/2, (int)(mHeight/2+radius));
        topArcRect = new RectF((int)(mWidth/2 - radius),(int)(mHeight/2 - 2*radius),(int)(mWidth/2+radius),mHeight/2);
        rightArcRect = new RectF(mWidth/2,(int)(mHeight/2-radius),(int)(mWidth/2+2*radius),(int)(mHeight/2+radius));
        bottomArcRect = new RectF((int)(mWidth/2-radius),mHeight/2,(int)(mWidth/2+radius),(int)(mHeight/2+2*radius));

        // moveTo and quadTo append to a path, so without the reset each frame would add another
        // segment and the measured length would keep growing.
        pathTopLeft.reset();
        pathTopRight.reset();
        pathBottomRight.reset();
        pathBottomLeft.reset();
        // 左上角
        pathTopLeft.moveTo(30,30);
        // 右上角
        pathTopRight.moveTo(mWidth - 30,30);
        // 右下角
        pathBottomRight.moveTo(mWidth - 30,mHeight - 30);
        // 左下角
        pathBottomLeft.moveTo(30,mHeight - 30);

        // Each curve bends through a control point offset by the radius from a quarter point; e.g.
        // a 540 by 540 view with radius 60 gives the top-left curve a control point at (195, 75)
        // and an end at (270, 270).
        pathTopLeft.quadTo(mWidth / 4 + radius, mHeight / 4 - radius, mWidth / 2, mHeight / 2);
        pathTopRight.quadTo(mWidth * 0.75f + radius,mHeight / 4 + radius,mWidth/2,mHeight / 2);
        pathBottomRight.quadTo(mWidth * 0.75f - radius,mHeight * 0.75f + radius,mWidth/2,mHeight / 2);
        pathBottomLeft.quadTo(mWidth/4 - radius,mHeight * 0.75f - radius,mWidth/2,mHeight/2);

        // getPosTan writes the point at length times progress into the array, so progress 0.5 puts
        // the icon halfway along the curve's arc length; the tangent is not needed, hence null.
        measureTopLeft.setPath(pathTopLeft, false);
        measureTopLeft.getPosTan(measureTopLeft.getLength()*progress, topLeftPos, null);
        measureTopRight.setPath(pathTopRight, false);
        measureTopRight.getPosTan(measureTopRight.getLength() * progress, topRightPos, null);
        measureBottomRight.setPath(pathBottomRight, false);
        measureBottomRight.getPosTan(measureBottomRight.getLength() * progress, bottomRightPos, null);

        measureBottomLeft.setPath(pathBottomLeft, false);
        measureBottomLeft.getPosTan(measureBottomLeft.getLength() * progress, bottomLeftPos, null);

        // With fewer than four entries, four launcher-icon copies are appended, so an empty list
        // gets four and a list of two grows to six; only indices 0 to 3 are read.
        if (drawables != null && drawables.size() < 4) {
            for (int i=0;i<4;i++) {
                drawables.add((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher_round));
            }
        }
        Bitmap img1 = drawables.get(0).getBitmap();
        Bitmap img2 = drawables.get(1).getBitmap();
        Bitmap img3 = drawables.get(2).getBitmap();
        Bitmap img4 = drawables.get(3).getBitmap();

        srcRect0 = new Rect(0,0, img1.getWidth(),img1.getHeight());
        srcRect1 = new Rect(0, 0, img2.getWidth(), img2.getHeight());
        srcRect2 = new Rect(0,0,img3.getWidth(),img3.getHeight());
        srcRect3 = new Rect(0,0,img4.getWidth(),img4.getHeight());

        // Each destination is the bitmap's own pixel size centred on its path point, so icons are
        // drawn unscaled; half sizes use integer division.
        dstRect0 = new Rect((int)(topLeftPos[0]-img1.getWidth()/2),(int)(topLeftPos[1]-img1.getHeight()/2), (int)(topLeftPos[0]+img1.getWidth()/2),(int)(topLeftPos[1]+img1.getHeight()/2));
        dstRect1 = new Rect((int)(topRightPos[0]-img2.getWidth()/2),(int)(topRightPos[1]-img2.getHeight()/2),(int)(topRightPos[0]+img2.getWidth()/2),(int)(topRightPos[1]+img2.getHeight()/2));
        dstRect2 = new Rect((int)(bottomRightPos[0]-img3.getWidth()/2),(int)(bottomRightPos[1]-img3.getHeight()/2),(int)(bottomRightPos[0]+img3.getWidth()/2),(int)(bottomRightPos[1]+img3.getHeight()/2));
        dstRect3 = new Rect((int)(bottomLeftPos[0]-img4.getWidth()/2),(int)(bottomLeftPos[1]-img4.getHeight()/2),(int)(bottomLeftPos[0]+img4.getWidth()/2),(int)(bottomLeftPos[1]+img4.getHeight()/2));
        // With the default accelerate curve, progress is the time fraction squared, so 0.1 is
        // reached at about 32% of the cycle and no icon shows before that.
        if (progress >= 0.1f) {
            canvas.drawBitmap(img1, srcRect0, dstRect0, bitmapPaint);
            canvas.drawBitmap(img2, srcRect1, dstRect1, bitmapPaint);
            canvas.drawBitmap(img3,srcRect2,dstRect2,bitmapPaint);
            canvas.drawBitmap(img4,srcRect3,dstRect3,bitmapPaint);
        }

        // Blades are drawn after the icons so they cover any icon at the centre; with useCenter
        // each is a filled half-disc, e.g. 0 to 180 degrees is the lower half of the left circle.
        canvas.drawArc(leftArcRect, 0, 180, true, fillPaint);
        canvas.drawArc(topArcRect, 90, 180, true, fillPaint);
        canvas.drawArc(rightArcRect, 180, 180, true, fillPaint);
        canvas.drawArc(bottomArcRect, -90, 180, true, fillPaint);

    }

    /**
     * Each AT_MOST side becomes eight radii plus the margin on both sides, and when only one side
     * is AT_MOST the other takes its spec size; with neither AT_MOST the size from super stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // E.g. radius 60 gives 60 * 8 + 30 * 2 = 540 pixels square.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int)(radius * 8 + offset*2),(int)(radius * 8 + offset*2));
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int)(radius*8+offset*2),MeasureSpec.getSize(heightMeasureSpec));
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),(int)(radius*8 + offset*2));
        }
    }

    /**
     * Keeps the list passed in and does not invalidate, so the new bitmaps appear on the next
     * frame; onDraw appends launcher icons to this list if it has fewer than four entries.
     */
    public void setDrawables(List<BitmapDrawable> drawables) {
        this.drawables = drawables;
    }
}
