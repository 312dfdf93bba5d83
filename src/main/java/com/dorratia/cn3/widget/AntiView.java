/*
 * Draws an animated emblem: an outer closed outline and a mirrored copy scaled to 65% about the
 * center, each shown as a dim full track with a bright gradient segment running around it, plus a
 * three-armed figure in the middle. A Runnable posted to a main-thread Handler advances progress
 * every 30 ms and asks for a redraw, and onDraw turns progress into the segment position.
 * onSizeChanged must run before the paths mean anything, since it stores the width and height they
 * are built from and creates the gradient. The ticker is restarted on attach, removed on detach
 * and halted for good by stopAnimation.
 */
package com.dorratia.cn3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.dorratia.cn3.newbase.AndroidExtensionsKt;

public final class AntiView extends View {

    /**
     * Copied in onSizeChanged; every path coordinate in onDraw is a fraction of this width and the
     * height below.
     */
    private int width;

    private int height;

    /**
     * Shared by every drawing step in onDraw, so shader, color, style and stroke width are set
     * again before each use instead of trusting the previous step.
     */
    private final Paint paint;

    /**
     * Rebuilt on every onDraw from the current size; the inner path runs the same outline in the
     * opposite direction, so its segment travels the other way.
     */
    private final Path outerPath;
    private final Path innerPath;

    private final PathMeasure outerMeasure;
    private final PathMeasure innerMeasure;

    /**
     * Hold the bright segments; the wrap paths are only filled when a segment runs past the end of
     * its path and continues from the start.
     */
    private final Path outerSegment;
    private final Path outerWrapSegment;
    private final Path innerSegment;
    private final Path innerWrapSegment;

    private final Handler handler;
    // Cleared by stopAnimation, so a view attached again after the scan has ended stays still.
    private boolean running = true;

    /**
     * Percent of path length where the bright segment starts, 0 to 99; in both branches of onDraw
     * the segment covers the next 30 percent.
     */
    private float progress;

    /**
     * Null until the first onSizeChanged; until then the bright segments use the paint's plain
     * white.
     */
    private LinearGradient gradient;

    private final Runnable ticker;

    public AntiView(Context context) {
        this(context, null, 0);
    }

    public AntiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AntiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);

        outerPath = new Path();
        innerPath = new Path();

        outerMeasure = new PathMeasure();
        innerMeasure = new PathMeasure();

        outerSegment = new Path();
        outerWrapSegment = new Path();

        innerSegment = new Path();
        innerWrapSegment = new Path();

        handler = new Handler(Looper.getMainLooper());

        // 轮询绘制
        ticker = new Runnable() {
            @Override
            public void run() {
                // Wraps 99 back to 0, so one lap of 100 ticks at 30 ms each takes about 3 seconds.
                progress = (progress + 1) % 100;
                postInvalidate();
                // Re-posts itself, forming the loop that removeCallbacks breaks.
                handler.postDelayed(this, 30);
            }
        };

        // First tick comes 300 ms after construction; onAttachedToWindow drops this post and
        // schedules its own.
        handler.postDelayed(ticker, 300);
    }

    /**
     * Stops the ticker for good; a detach only pauses it until the view is attached again.
     */
    public final void stopAnimation() {
        running = false;
        handler.removeCallbacks(ticker);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second chain from starting while the constructor's post is still
        // pending, which would double the speed.
        handler.removeCallbacks(ticker);
        if (running) {
            handler.postDelayed(ticker, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops redraw requests while off screen; running stays true, so the next attach resumes.
        handler.removeCallbacks(ticker);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed each frame; sets the outer stroke, the inset of the paths from the edges and
        // the thickness of the center arms.
        final float strokeWidth = AndroidExtensionsKt.dp2px(AntiView.this, 10f);

        // 绘制图标路径

        outerPath.reset();

        // Starts at top center, curves left to a point two stroke widths from the left edge at a
        // sixth of the height, down to bottom center, up the right side and back, leaving one
        // stroke width of margin at top and bottom.
        outerPath.moveTo(width / 2f, strokeWidth);
        outerPath.cubicTo(width / 2f, strokeWidth, width * 2 / 5f, height / 7f, 2 * strokeWidth, height / 6f);
        outerPath.cubicTo(2 * strokeWidth, height / 6f, 0f, height * 3 / 4f, width / 2f, height - strokeWidth);
        outerPath.cubicTo(width / 2f, height - strokeWidth, width, height * 3 / 4f, width - 2 * strokeWidth, height / 6f);
        outerPath.cubicTo(width - 2 * strokeWidth, height / 6f, width * 3 / 5f, height / 7f, width / 2f, strokeWidth);
        outerPath.close();

        innerPath.reset();
        innerPath.moveTo(width / 2f, strokeWidth);
        // Visits the same four points in reverse order, going right first.
        innerPath.cubicTo(width / 2f, strokeWidth, width * 3 / 5f, height / 7f, width - 2 * strokeWidth, height / 6f);
        innerPath.cubicTo(width - 2 * strokeWidth, height / 6f, width, height * 3 / 4f, width / 2f, height - strokeWidth);
        innerPath.cubicTo(width / 2f, height - strokeWidth, 0f, height * 3 / 4f, 2 * strokeWidth, height / 6f);
        innerPath.cubicTo(2 * strokeWidth, height / 6f, width * 2 / 5f, height / 7f, width / 2f, strokeWidth);
        innerPath.close();

        // Lengths are read after each rebuild so the percent-based segment bounds match the
        // current size.
        outerMeasure.setPath(outerPath, false);
        final float outerLength = outerMeasure.getLength();
        innerMeasure.setPath(innerPath, false);
        final float innerLength = innerMeasure.getLength();

        outerSegment.reset();
        outerWrapSegment.reset();

        innerSegment.reset();
        innerWrapSegment.reset();

        // Applied again every frame because the dim-track step below clears the shader.
        if (gradient != null) {
            paint.setShader(gradient);
        }
        // Needed because the center figure at the end of the previous frame left the paint on
        // FILL.
        paint.setStyle(Paint.Style.STROKE);

        // Up to 70 the segment end, progress + 30, stays within 100 percent, so one getSegment
        // call covers it; progress 40 draws 40% to 70% of each path.
        if (progress <= 70) {
            // 短轨道

            if (outerMeasure.getSegment(progress / 100 * outerLength,
                    (progress + 30) / 100 * outerLength, outerSegment, true) && canvas != null) {
                paint.setStrokeWidth(strokeWidth);
                canvas.drawPath(outerSegment, paint);
            }

            if (innerMeasure.getSegment(progress / 100 * innerLength,
                    (progress + 30) / 100 * innerLength, innerSegment, true) && canvas != null) {
                canvas.save();
                // Scaling by 0.65 about the center makes the inner path a smaller copy inside the
                // outer one.
                canvas.scale(.65f, .65f, width / 2f, height / 2f);
                // 20 / 1.3 dp scaled by 0.65 gives exactly 10 dp on screen, the same as the outer
                // stroke.
                paint.setStrokeWidth(AndroidExtensionsKt.dp2px(AntiView.this, 20 / 1.3f));
                canvas.drawPath(innerSegment, paint);
                canvas.restore();
            }
        } else {
            // 跨度太大了，分两段画吧

            paint.setStrokeWidth(strokeWidth);

            // Past 70 the segment would run beyond the end, so it is split in two: progress 85
            // draws 85% to 100%, then 0% to 15% into the wrap path.
            if (outerMeasure.getSegment(progress / 100 * outerLength,
                    outerLength, outerSegment, true) && canvas != null) {
                canvas.drawPath(outerSegment, paint);
            }

            if (outerMeasure.getSegment(0f,
                    (progress + 30 - 100) / 100 * outerLength, outerWrapSegment, true) && canvas != null) {
                canvas.drawPath(outerWrapSegment, paint);
            }

            paint.setStrokeWidth(AndroidExtensionsKt.dp2px(AntiView.this, 20 / 1.3f));

            if (canvas != null) {
                canvas.save();
                canvas.scale(.65f, .65f, width / 2f, height / 2f);
                if (innerMeasure.getSegment(progress / 100 * innerLength,
                        innerLength, innerSegment, true)) {
                    canvas.drawPath(innerSegment, paint);
                }

                if (innerMeasure.getSegment(0f,
                        (progress + 30 - 100) / 100 * innerLength, innerWrapSegment, true)) {
                    canvas.drawPath(innerWrapSegment, paint);
                }
                canvas.restore();
            }
        }

        // Hub radius is a 25th of the shorter side, e.g. 12 px in a 300 by 400 view.
        float circleR = Math.min(width, height) / 25f;
        paint.setShader(null);

        if (canvas != null) {
            // 绘制暗轨道
            paint.setShader(null);
            // The full dim outlines are drawn over the bright segments at about 13% alpha (0x22
            // out of 0xFF).
            paint.setColor(0x22FFFFFF);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(outerPath, paint);
            paint.setStrokeWidth(AndroidExtensionsKt.dp2px(AntiView.this, 20 / 1.3f));
            canvas.save();
            canvas.scale(.65f, .65f, width / 2f, height / 2f);
            canvas.drawPath(innerPath, paint);
            canvas.restore();

            // 中心 Y 形
            paint.setColor(0xFFFFFFFF);
            // Color goes back to opaque white because the dim tracks left it at low alpha.
            paint.setStyle(Paint.Style.FILL);

            canvas.drawCircle(width / 2f, height / 2f, circleR, paint);
            // Each arm is drawn along the positive x axis after rotating, so arms land at 60, 180
            // and 300 degrees; each is two hub radii long, half a stroke width thick, capped by a
            // circle of half the hub radius.
            canvas.rotate(60f, width / 2f, height / 2f);
            canvas.drawRect(width / 2f, height / 2f - strokeWidth / 4, width / 2f + circleR * 2, height / 2f + strokeWidth / 4, paint);
            canvas.drawCircle(width / 2f + circleR * 2, height / 2f, circleR / 2f, paint);

            canvas.rotate(120f, width / 2f, height / 2f);
            canvas.drawRect(width / 2f, height / 2f - strokeWidth / 4, width / 2f + circleR * 2, height / 2f + strokeWidth / 4, paint);
            canvas.drawCircle(width / 2f + circleR * 2, height / 2f, circleR / 2f, paint);

            canvas.rotate(120f, width / 2f, height / 2f);
            canvas.drawRect(width / 2f, height / 2f - strokeWidth / 4, width / 2f + circleR * 2, height / 2f + strokeWidth / 4, paint);
            canvas.drawCircle(width / 2f + circleR * 2, height / 2f, circleR / 2f, paint);

            // 60 + 120 + 120 + 60 makes 360 degrees, so the canvas ends in its starting
            // orientation.
            canvas.rotate(60f, width / 2f, height / 2f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int measuredWidth;
        final int measuredHeight;

        // EXACTLY uses the given size, AT_MOST the smaller of the limit and 300 dp, UNSPECIFIED
        // 300 dp; height follows the same rule.
        int wms = MeasureSpec.getMode(widthMeasureSpec);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);

        switch (wms) {
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(wsize, AndroidExtensionsKt.dp2px(AntiView.this, 300f));
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = wsize;
                break;
            default:
                measuredWidth = AndroidExtensionsKt.dp2px(AntiView.this, 300f);
                break;
        }

        int hms = MeasureSpec.getMode(heightMeasureSpec);
        int hsize = MeasureSpec.getSize(heightMeasureSpec);

        switch (hms) {
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(hsize, AndroidExtensionsKt.dp2px(AntiView.this, 300f));
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = hsize;
                break;
            default:
                measuredHeight = AndroidExtensionsKt.dp2px(AntiView.this, 300f);
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Diagonal from top-left to bottom-right, rebuilt per size so it spans the view; CLAMP
        // holds the end colors past the corners.
        gradient = new LinearGradient(0f, 0f, width, height,
                gradientColors, gradientStops, Shader.TileMode.CLAMP);
    }

    private static final int[] gradientColors = {
            Color.parseColor("#8ac9fc"),
            Color.parseColor("#FFFFFF")
    };
    private static final float[] gradientStops = {
            0.0f, 1.0f
    };

    public static final class Companion {
        private Companion() {

        }
    }
}
