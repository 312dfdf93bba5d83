/*
 * Draws an animated circular progress indicator: a rotating sweep-gradient arc, an inner ring that
 * grows outward, a centred title with a subtitle under it, a centre background that fades in, and
 * small bitmaps that fly toward the centre. The constructors read sizes and colours into paints.
 * onLayout derives the centre, arc rectangle, text baselines and gradient from the measured size,
 * and onDraw paints whatever state the fields hold. startAnimation builds five ValueAnimators on
 * first use, and their update listeners change the shared geometry and paint fields. Only the
 * rotation listener calls invalidate, so its frames drive redraws for all five. Detaching the view
 * cancels the animators.
 */
package com.dorratia.cn3.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.torrebex.antivirus.supercleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanProgressView extends View {
    private int centerX;
    private int centerY;

    private int halfWidth;
    /**
     * Difference between the starting and final arc stroke widths; strokeWidthAnimator scales it
     * from its full value down to zero.
     */
    private float arcWidthDelta;
    private float innerStartRadius;
    /**
     * Current inner ring radius, animated from innerStartRadius out to halfWidth and briefly
     * beyond it.
     */
    private float innerRadius;
    private float innerBorderWidth;
    private float arcBorderEndWidth;
    /**
     * Degrees, with 0 at three o'clock and angles growing clockwise, so 270 is the top of the
     * circle.
     */
    private float arcStartAngle;
    private float arcSweep;
    private float arcStrokeWidth;
    private float percentTextX, percentTextY;
    private float subTextX, subTextY;
    private int subTextMarginTop;
    private  int centerBgMargin;
    private Paint arcPaint;
    private Paint innerPaint;
    private TextPaint subTextPaint;
    private TextPaint percentPaint;

    private RectF arcRect;

    /**
     * True once initAnimators has built the animators; stopAnimators clears it so the next
     * startAnimation rebuilds them.
     */
    private boolean animating = false;
    private ValueAnimator rotateAnimator;
    private ValueAnimator alphaAnimator;
    private ValueAnimator strokeWidthAnimator;
    private ValueAnimator innerRadiusAnimator;
    private ValueAnimator textAnimator;


    private String percentText = "0%";
    private String subTitle = "扫描中...";

    /**
     * Start, end, start, so the sweep gradient meets itself at the 0/360 seam without a hard edge.
     */
    private int[] arcColors;

    private List<Rubbish> rubbishes;
    private Bitmap rubbishBitmap;
    private Paint bitmapPaint;
    private Drawable centerDrawable;
    private boolean showCenterBg = false;

    public CleanProgressView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CleanProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Euclidean distance between two points, e.g. (0,0) and (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2));
    }

    /**
     * Each value comes from the styled attribute at the given index, falling back to a dimen or
     * colour resource when it is absent; the derived values and paints are built only after all
     * reads.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.torrebex.antivirus.supercleaner.R.styleable.CleanProgressView);

        Resources resources = context.getResources();

        halfWidth = a.getDimensionPixelSize(5,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_half_width));
        innerStartRadius = a.getDimensionPixelSize(9,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_inner_start_radius));
        arcStrokeWidth = a.getDimensionPixelSize(1,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_arc_border_start_width));
        arcBorderEndWidth = a.getDimensionPixelSize(0,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_arc_border_end_width));
        innerBorderWidth = a.getDimensionPixelSize(7,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_inner_border_width));
        subTextMarginTop = a.getDimensionPixelSize(13,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_sub_text_margin_top));
        centerBgMargin =  a.getDimensionPixelSize(4,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_center_bg_margin));

        int textSize = a.getDimensionPixelSize(10,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_per_text_size));
        int subTitleTextSize = a.getDimensionPixelSize(14,
                resources.getDimensionPixelSize(R.dimen.clean_circle_view_sub_text_size));

        int textColor = a.getColor(15,
                resources.getColor(R.color.clean_circle_view_text_color));
        int subTextColor = a.getColor(12,
                resources.getColor(R.color.clean_circle_view_sub_text_color));
        int arcStartColor = a.getColor(3,
                resources.getColor(R.color.clean_circle_view_arc_start_color));
        int arcEndColor = a.getColor(2,
                resources.getColor(R.color.clean_circle_view_arc_end_color));
        int innerColor = a.getColor(8,
                resources.getColor(R.color.clean_circle_view_inner_color));
        // The TypedArray must be recycled only after the last read; reading from it afterwards is
        // not allowed.
        a.recycle();

        arcColors = new int[]{arcStartColor, arcEndColor, arcStartColor};

        // For example, a start width of 12 px and an end width of 4 px give a delta of 8 px.
        arcWidthDelta = (arcStrokeWidth - arcBorderEndWidth);
        innerRadius = innerStartRadius;

        // The arc begins as a short 40 degree segment at the top; alphaAnimator later widens it to
        // a full circle.
        arcStartAngle = 270;
        arcSweep = 40;
        arcPaint = new Paint();
        // The arc stays invisible until alphaAnimator raises its alpha.
        arcPaint.setAlpha(0);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcStrokeWidth);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setAlpha(0);
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(innerBorderWidth);

        percentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setColor(textColor);
        percentPaint.setTextSize(textSize);
        // Title and subtitle are hidden until textAnimator fades them in.
        percentPaint.setAlpha(0);
        percentPaint.setFakeBoldText(true);

        subTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setColor(subTextColor);
        subTextPaint.setTextSize(subTitleTextSize);
        subTextPaint.setAlpha(0);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        centerDrawable = resources.getDrawable(R.drawable.clean_center_blue_bg);
        // The cast requires this resource to load as a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        rubbishBitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.clean_rubbish)).getBitmap();

        arcRect = new RectF();

        // Ten particles with start positions drawn inside a fixed 800 by 800 area, not the view's
        // size.
        rubbishes = createRubbishes(10, 800, 800);
    }

    /**
     * Advances every particle to the current time, then draws only those not yet reached. The
     * rubbishes field must be non-null because size() is called on it.
     */
    private void drawRubbishes(Canvas canvas) {
        int rubbishesSize = rubbishes.size();
        if (rubbishesSize <= 0) return;

        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < rubbishesSize; i++) {
            Rubbish rubbish = rubbishes.get(i);
            updateRubbish(rubbish, currentTime);
            if (rubbish.reached) continue;

            canvas.save();
            // Turns the whole particle around the view centre by its spin; save and restore keep
            // this turn from leaking into later draws.
            canvas.rotate(rubbish.spin, centerX, centerY);
            Matrix matrix = new Matrix();
            // Places the bitmap's top-left corner at (x, y) and then rotates it about that same
            // corner.
            matrix.postTranslate(rubbish.x, rubbish.y);
            matrix.postRotate(rubbish.rotation, rubbish.x, rubbish.y);
            bitmapPaint.setAlpha(rubbish.alpha);
            canvas.drawBitmap(rubbishBitmap, matrix, bitmapPaint);
            canvas.restore();
        }
    }

    public ValueAnimator createAnimator(float from, float to, long duration, long delay, TimeInterpolator interpolator, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animatorUpdateListener);
        return animator;
    }

    /**
     * A particle starts at x = -60, just left of the view, or at x = 1200 when the random wall is
     * 0, a one-in-four chance. Its y is uniform in [0, bottom), so bottom must be positive. Alpha
     * lies in 50..174. elapsedTime first holds a start offset: index 5 gives ((5 % 4) + 1) * 500 =
     * 1000 ms, plus 0 to 200 ms in steps of 50.
     */
    public Rubbish createRubbish(int index, int right, int bottom) {
        Rubbish rubbish = new Rubbish();
        Random random = new Random();
        int whichWall = random.nextInt(4);
        rubbish.x = -60;
        if (whichWall == 0) {
            rubbish.x = 1200;
        }
        rubbish.y = random.nextInt(bottom);
        random.nextInt(5);
        rubbish.rotation = random.nextInt(360);
        rubbish.alpha = 50 + random.nextInt(125);
        rubbish.elapsedTime = ((index % 4) + 1) * 500 + random.nextInt(5) * 50;
        rubbish.reached = false;
        rubbish.spin = 0f;
        return rubbish;
    }

    /**
     * Appends one particle whose index is the current list size, which staggers its start offset,
     * and whose y range is the bitmap's height.
     */
    public void addRubbish() {
        if (rubbishes == null) {
            rubbishes = new ArrayList();
        }
        rubbishes.add(createRubbish(rubbishes.size(),
                rubbishBitmap.getWidth(),
                rubbishBitmap.getHeight()));
    }

    /**
     * 开始执行动画
     *
     * @param repeatCount -1表示无限循环
     */
    public void startAnimation(int repeatCount) {
        // Animators are created only when none are live, but the repeat counts are applied on
        // every call; textAnimator keeps its default count, so it plays once per call.
        if (!animating) {
            initAnimators();
        }
        rotateAnimator.setRepeatCount(repeatCount);
        alphaAnimator.setRepeatCount(repeatCount);
        strokeWidthAnimator.setRepeatCount(repeatCount);
        innerRadiusAnimator.setRepeatCount(repeatCount);

        //startAnimators
        rotateAnimator.start();
        alphaAnimator.start();
        strokeWidthAnimator.start();
        innerRadiusAnimator.start();
        textAnimator.start();
    }

    /**
     * On the first call the stored offset is below 2500, the largest offset createRubbish makes
     * being 2200, so adding the wall-clock time turns it into an absolute start time. After that
     * the value is far above 2500 and is left alone. For example, an offset of 1000 at time T
     * gives a start of T + 1000, so the particle waits a second before moving.
     */
    public void updateRubbish(Rubbish rubbish, long currentTime) {
        if (rubbish.elapsedTime < 2500) {
            rubbish.elapsedTime += currentTime;
        }
        long elapsedTime = currentTime - rubbish.elapsedTime;
        if (elapsedTime < 0) return;

        float distance = distance(centerX, centerY,
                rubbish.x, rubbish.y);

        // Inside the outer circle a particle has a 50% chance each frame of being marked reached,
        // and inside the inner start radius it is always reached; reached particles stay hidden
        // until the list is replaced.
        if (distance < halfWidth) {
            rubbish.reached = new Random().nextInt(2) == 0;
            if (distance < innerStartRadius) {
                rubbish.reached = true;
            }
        }
        if (rubbish.reached || elapsedTime > 500) {
            rubbish.reached = true;
            return;
        }
        // A power of 1.0 leaves this linear: at 250 ms the factor is 0.5.
        float interpolation = (float) Math.pow(elapsedTime / 500f, 1.0);

        // The particle moves that fraction of its remaining gap to the centre on each frame, so
        // the steps compound as x and y are updated in place.
        rubbish.x += (centerX - rubbish.x) * interpolation;
        rubbish.y += (centerY - rubbish.y) * interpolation;

        // Spin reaches 450 degrees at 500 ms; rotation adds 360 * t / 500 to its previous value on
        // every frame, so it accumulates.
        rubbish.spin = (450L) * elapsedTime / 500f;
        rubbish.rotation = (int) (rubbish.rotation + ((360 * elapsedTime) / 500f));
    }

    /**
     * Returns null, not an empty list, when n <= 0; since drawRubbishes calls size() on the field,
     * that null must not end up stored there.
     */
    public List<Rubbish> createRubbishes(int n, int width, int height) {
        if (n <= 0) return null;

        List<Rubbish> rubbishes = new ArrayList();
        for (int i = 0; i < n; i++) {
            rubbishes.add(createRubbish(i, width, height));
        }
        return rubbishes;
    }

    /**
     * Builds the five animators. All of them start after a 500 ms delay except the inner radius,
     * which waits 900 ms.
     */
    public void initAnimators() {
        // 旋转大圆圈的动画
        rotateAnimator = createAnimator(0f, 1f, 2500, 500, null, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float rotateProgress = (float) valueAnimator.getAnimatedValue();
                // The full run turns the start angle by 1620 degrees, four and a half turns; at
                // progress 0.5 it is 270 + 810 = 1080, which wraps to 0.
                arcStartAngle = 270 + (rotateProgress * 1620);
                arcStartAngle = arcStartAngle % 360;
                invalidate();
            }
        });
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            // Counter owned by this listener, starting at 1, so each repeat replaces the particles
            // with one more than before: 2, then 3, and so on.
            int repeatCount = 1;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                repeatCount++;
                rubbishes = createRubbishes(repeatCount, 800, 800);
            }
        });

        // 大圆圈透明度变化动画
        alphaAnimator = createAnimator(0f, 1f, 1250, 500, new AccelerateDecelerateInterpolator(), new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alphaProgress = (float) valueAnimator.getAnimatedValue();
                // Sweep grows from 40 to 360 degrees and alpha from 20 to 191; at progress 0.5 the
                // sweep is 200 and the alpha is (int) 105.9 = 105.
                arcSweep = (alphaProgress * 320) + 40;
                int targetAlpha = (int) (20.4 + 171f * alphaProgress);
                arcPaint.setAlpha(targetAlpha);

                // The last tenth of the progress fades the centre background from 0 to 255; 0.95
                // gives 127.
                if (alphaProgress > 0.9) {
                    centerDrawable.setAlpha((int) (255 * 10 * (alphaProgress - 0.9)));
                    showCenterBg = true;
                }
            }
        });

        // 大圆圈线宽变化动画
        strokeWidthAnimator = createAnimator(1f, 0f, 2500, 500, new DecelerateInterpolator(2), new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float strokeWidthProgress = (float) valueAnimator.getAnimatedValue();
                // Progress runs from 1 down to 0, so the stroke thins from the start width to the
                // end width; with 12 and 4 px, progress 0.5 gives 8 px.
                arcStrokeWidth = arcBorderEndWidth + arcWidthDelta * strokeWidthProgress;
                arcPaint.setStrokeWidth(arcStrokeWidth);
                // The radius grows as the stroke thins, from halfWidth - delta at full width up to
                // halfWidth at the end width.
                float circleRadius = halfWidth - (arcStrokeWidth - arcBorderEndWidth);
                arcRect.set(centerX - circleRadius, centerY - circleRadius,
                        centerX + circleRadius, centerY + circleRadius);
            }
        });

        // 小圆圈半径变化动画
        innerRadiusAnimator = createAnimator(0f, 1f, 2200, 900, new OvershootInterpolator(2.5f), new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float innerProgress = (float) valueAnimator.getAnimatedValue();
                // OvershootInterpolator pushes the progress past 1, so the ring briefly grows
                // beyond halfWidth before settling there; the else branch caps alpha at 140 during
                // that overshoot.
                innerRadius = innerStartRadius + innerProgress * (halfWidth - innerStartRadius);
                if (innerProgress < 1) {
                    innerPaint.setAlpha((int) (140 * innerProgress));
                } else {
                    innerPaint.setAlpha(140);
                }
            }
        });

        // 文字变化动画
        textAnimator = createAnimator(0f, 1f, 2500, 500, null, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float textProgress = (float) valueAnimator.getAnimatedValue();
                // 主文字透明值和y坐标的变化
                if (textProgress > 0.2 && textProgress < 0.4) {
                    if(textProgress <= 0.3) {
                        percentTextY = percentTextY - 4 * textProgress;
                    }
                    percentPaint.setAlpha((int) (255 * 10 * (textProgress - 0.2) / 2));
                }
                // 辅助文字透明值变化
                if (textProgress > 0.1 && textProgress < 0.3) {
                    // The subtitle fades in earlier, from 0 at 0.1 to 255 at 0.3.
                    subTextPaint.setAlpha((int) (255 * 10 * (textProgress - 0.1) / 2));
                }
                // 辅助文字y坐标变化
                if (textProgress > 0.2 && textProgress <= 0.3) {
                    subTextY = subTextY - 4 * textProgress;
                }
            }
        });

        animating = true;
    }

    public void refreshRubbishes() {
        rubbishes = createRubbishes(rubbishes.size(),
                rubbishBitmap.getWidth(),
                rubbishBitmap.getHeight());
    }

    /**
     * Cancels the running animators; because animating is cleared, the next startAnimation builds
     * new animators, including a new repeat counter.
     */
    public void stopAnimators() {
        if (animating) {
            rotateAnimator.cancel();
            alphaAnimator.cancel();
            strokeWidthAnimator.cancel();
            innerRadiusAnimator.cancel();
            textAnimator.cancel();
            animating = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the listeners from changing fields and calling invalidate once the view is off
        // screen.
        stopAnimators();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order sets stacking: inner ring, arc, texts, the centre background over the
        // texts, then particles on top.
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);

        // Once the arc is a full circle, changing the start angle alone makes no visible change,
        // so the canvas is also rotated to turn the gradient, which is fixed to the canvas, and
        // keep the spin visible.
        if (arcSweep == 360) {
            canvas.save();
            canvas.rotate(arcStartAngle, centerX, centerY);
            canvas.drawArc(arcRect, arcStartAngle, arcSweep, false, arcPaint);
            canvas.restore();
        } else {
            canvas.drawArc(arcRect, arcStartAngle, arcSweep, false, arcPaint);
        }

        // The horizontal positions are measured on every draw, so a new title or subtitle is
        // centred at the next redraw.
        percentTextX = centerX - percentPaint.measureText(percentText) / 2f;
        subTextX = centerX - subTextPaint.measureText(subTitle) / 2f;

        canvas.drawText(percentText, percentTextX, percentTextY, percentPaint);
        canvas.drawText(subTitle, subTextX, subTextY, subTextPaint);
        if(showCenterBg) {
            centerDrawable.draw(canvas);
        }
        drawRubbishes(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Matches the arc radius at full stroke width, the value strokeWidthAnimator sets at
        // progress 1.
        float circleRadius = halfWidth - arcWidthDelta;
        arcRect.set(centerX - circleRadius, centerY - circleRadius,
                centerX + circleRadius, centerY + circleRadius);

        // ascent is negative, so this places the text's visual middle on centerY; with an ascent
        // of -40 and a descent of 10 the baseline is centerY + 15.
        percentTextY = centerY - (percentPaint.descent() + percentPaint.ascent()) / 2f;
        // The subtitle baseline sits one subtitle line height below the title baseline, plus the
        // top margin; an ascent of -20 and a descent of 5 add 15 px.
        subTextY = percentTextY - (subTextPaint.descent() + subTextPaint.ascent())
                + subTextMarginTop;

        // Colour stops at 0, 0.5 and 1 give start colour, end colour, start colour around the
        // circle.
        SweepGradient shader = new SweepGradient(centerX, centerY, arcColors, new float[]{0, 0.5f, 1});
        arcPaint.setShader(shader);

        // A square centred on the view whose half side is halfWidth plus the margin.
        centerDrawable.setBounds(centerX - halfWidth - centerBgMargin, centerY - halfWidth - centerBgMargin,
                centerX + halfWidth + centerBgMargin, centerY + halfWidth + centerBgMargin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The list must be non-null, since onDraw reads its size on every frame.
     */
    public void setRubbishes(List<Rubbish> rubbishes) {
        this.rubbishes = rubbishes;
    }

    /**
     * Neither text setter calls invalidate; the new text shows at the next redraw.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.percentText = title;
    }

    /**
     * State of one flying particle. elapsedTime first holds a start offset and is later turned
     * into an absolute start time in milliseconds.
     */
    private class Rubbish {
        public float x, y;
        public float spin;

        public int rotation, alpha;

        public long elapsedTime;

        public boolean reached;

    }
}
