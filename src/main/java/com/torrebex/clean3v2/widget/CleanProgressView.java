/*
 * Animates a circular cleaning progress display with several parts: an inner circle growing from
 * innerStartRadius to outerRadius, a gradient arc that spins, widens its sweep and thins its
 * stroke, fading percent and subtitle text, a centre drawable that fades in late, and rubbish
 * bitmaps that fly toward the centre and vanish. initAttributes reads dimensions and colours and
 * seeds ten rubbish items. onLayout derives the centre, arc bounds, text baselines and gradient
 * from the measured size. startAnimation lazily builds five ValueAnimators whose callbacks mutate
 * the shared fields that onDraw reads. stopAnimation cancels them and snaps to a finished
 * full-ring state, and it also runs on detach.
 */
package com.torrebex.clean3v2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrebex.antivirus.supercleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanProgressView extends View {
   public RectF arcRect;
   /**
    * Stroke width the arc reaches when strokeAnimator finishes.
    */
   public float arcBorderEndWidth;
   /**
    * Difference between the start and end stroke widths; for example, 20 and 4 give 16.
    */
   public float arcWidthDelta;
   public float arcStrokeWidth;
   public int outerRadius;
   public float innerStartRadius;
   public float currentRadius;
   public Bitmap rubbishBitmap;
   public Paint arcPaint;
   public Paint innerPaint;
   public Paint bitmapPaint;
   public float arcStartAngle;
   public float arcSweepAngle;
   public int[] gradientColors;
   public List<RubbishItem> rubbishes;
   public ValueAnimator rotateAnimator;
   public ValueAnimator strokeAnimator;
   public ValueAnimator arcAlphaAnimator;
   public ValueAnimator radiusAnimator;
   public ValueAnimator textAnimator;
   public TextPaint percentPaint,subTitlePaint;
   public int centerX;
   public int centerY;
   public float percentBaselineY;
   public float subTitleBaselineY;
   public int subTitleMarginTop;
   public int centerBgMargin;
   public Drawable centerBackground;
   /**
    * animating is true from initAnimators until stopAnimation and guards both against repeat work;
    * centerVisible turns on once the arc alpha fraction passes 0.9.
    */
   public boolean animating=false,centerVisible=false;
   public String percentText = "0%",subTitle="扫描中...";

   public CleanProgressView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      initAttributes(context, attrs);
   }

   public final void initAttributes(Context context,AttributeSet attrs) {
      TypedArray typedArray=context.obtainStyledAttributes(attrs, com.torrebex.clean3v2.R.styleable.CleanProgressView);
      Resources resources=context.getResources();
      // Styleable indices are positional; each falls back to a dimension or colour resource.
      outerRadius =typedArray.getDimensionPixelSize(5,resources.getDimensionPixelSize(R.dimen.clean_circle_view_half_width));
      innerStartRadius =typedArray.getDimensionPixelSize(9,resources.getDimensionPixelSize(R.dimen.clean_circle_view_inner_start_radius));
      arcStrokeWidth =typedArray.getDimensionPixelSize(1,resources.getDimensionPixelSize(R.dimen.clean_circle_view_arc_border_start_width));
      arcBorderEndWidth =typedArray.getDimensionPixelSize(0,resources.getDimensionPixelSize(R.dimen.clean_circle_view_arc_border_end_width));
      float innerBorderWidth =typedArray.getDimensionPixelSize(7,resources.getDimensionPixelSize(R.dimen.clean_circle_view_inner_border_width));
      subTitleMarginTop =typedArray.getDimensionPixelSize(13,resources.getDimensionPixelSize(R.dimen.clean_circle_view_sub_text_margin_top));
      centerBgMargin =typedArray.getDimensionPixelSize(4,resources.getDimensionPixelSize(R.dimen.clean_circle_view_center_bg_margin));
      int percentTextSize = typedArray.getDimensionPixelSize(10, resources.getDimensionPixelSize(R.dimen.clean_circle_view_per_text_size));
      int subTitleSize = typedArray.getDimensionPixelSize(14, resources.getDimensionPixelSize(R.dimen.clean_circle_view_sub_text_size));
      int percentColor = typedArray.getColor(15, ContextCompat.getColor(context, R.color.clean_circle_view_text_color));
      int subTitleColor = typedArray.getColor(12, ContextCompat.getColor(context,R.color.clean_circle_view_sub_text_color));
      int arcStartColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.clean_circle_view_arc_start_color));
      int arcEndColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.clean_circle_view_arc_end_color));
      int innerColor = typedArray.getColor(8, ContextCompat.getColor(context,R.color.clean_circle_view_inner_color));
      typedArray.recycle();

      // Start, end, start with stops 0, 0.5 and 1 makes the colour at 0 and 360 degrees match, so
      // the ring has no visible seam.
      gradientColors=new int[]{arcStartColor,arcEndColor,arcStartColor};
      arcWidthDelta= arcStrokeWidth - arcBorderEndWidth;
      currentRadius= innerStartRadius;
      // Canvas angles run clockwise from 3 o'clock, so 270 starts the arc at the top.
      arcStartAngle = 270f;
      arcSweepAngle = 40f;

      arcPaint = new Paint();
      // Arc, inner circle and text paints all start fully transparent; the animators fade them in.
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
      percentPaint.setColor(percentColor);
      percentPaint.setTextSize(percentTextSize);
      percentPaint.setAlpha(0);
      percentPaint.setFakeBoldText(true);

      subTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      subTitlePaint.setColor(subTitleColor);
      subTitlePaint.setTextSize(subTitleSize);
      subTitlePaint.setAlpha(0);

      bitmapPaint = new Paint();
      bitmapPaint.setAntiAlias(true);
      bitmapPaint.setDither(true);
      bitmapPaint.setFilterBitmap(true);

      centerBackground = ContextCompat.getDrawable(context, R.drawable.clean_center_blue_bg);
      BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.clean_rubbish);
      if(bitmapDrawable!=null)
         rubbishBitmap = bitmapDrawable.getBitmap();

      arcRect = new RectF();
      // Seeds ten items over an 800x800 area, so each starting y falls in 0..799.
      rubbishes=createRubbishes(10,800,800);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      centerX = getMeasuredWidth()/2;
      centerY = getMeasuredHeight()/2;
      //设置大的圆
      float radius = outerRadius - arcWidthDelta;
      //设置弧线范围
      arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
      //计算文字baseline
      percentBaselineY = centerY- (percentPaint.descent() + percentPaint.ascent()) / 2;
      // Example: percent baseline 415, subtitle ascent -20, descent 5 and margin 10 give 415+15+10
      // = 440.
      subTitleBaselineY = percentBaselineY-(subTitlePaint.descent() + subTitlePaint.ascent())+subTitleMarginTop;
      //设置渐变
      SweepGradient sweepGradient = new SweepGradient(centerX, centerY, gradientColors, new float[]{0, .5f, 1});
      arcPaint.setShader(sweepGradient);
      //中心背景
      centerBackground.setBounds(centerX -outerRadius-centerBgMargin, centerY -outerRadius-centerBgMargin,
              centerX +outerRadius+centerBgMargin, centerY +outerRadius+centerBgMargin);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawCircle(centerX, centerY, currentRadius, innerPaint);
      // A 360-degree ring looks the same for any start angle, but the gradient is fixed in canvas
      // space, so rotating the canvas is what spins the colours at full sweep.
      if (arcSweepAngle == 360) {
         canvas.save();
         canvas.rotate(arcStartAngle, centerX, centerY);
         canvas.drawArc(arcRect, arcStartAngle, arcSweepAngle, false, arcPaint);
         canvas.restore();
      } else {
         canvas.drawArc(arcRect, arcStartAngle, arcSweepAngle, false, arcPaint);
      }
      float percentTextX = centerX - percentPaint.measureText(percentText)/2;
      float subTitleWidth = subTitlePaint.measureText(subTitle);
      float subTitleTextX = centerX - subTitlePaint.measureText(subTitle) /2;
      // When the subtitle is wider than the view, this estimates how many characters fit and keeps
      // the head and tail around "...". For example, 40 characters measuring 800 px in a 400 px
      // view give length 20: the first 8 and last 8 characters. The field itself is overwritten,
      // and x is clamped to 0 even when no truncation happens.
      if(subTitleTextX<0){
         //超出长度, 并显示省略号
         int length = (int) (subTitle.length() * centerX * 2 / subTitleWidth);
         if (length >= 4) {
            subTitle = subTitle.substring(0, length / 2 - 2) + "..." + subTitle.substring(subTitle.length() - length / 2 + 2);
         }
         subTitleTextX = 0;
      }
      canvas.drawText(percentText, percentTextX, percentBaselineY, percentPaint);
      canvas.drawText(subTitle, subTitleTextX, subTitleBaselineY, subTitlePaint);
      if(centerVisible)
         centerBackground.draw(canvas);
      // Rubbish is drawn last, above the text and the centre background.
      drawRubbishes(canvas);
   }



   /**
    * Takes one timestamp per frame. Each item is updated first, and finished ones are skipped.
    * Rotating the canvas by spin around the centre makes items orbit while they move inward. The
    * matrix places the bitmap at its position and turns it about its own top-left corner.
    */
   public final void drawRubbishes(Canvas canvas) {
      int rubbishesSize=rubbishes.size();
      if(rubbishesSize==0)return;
      long time=System.currentTimeMillis();
      for(int i=0;i<rubbishesSize;i++){
         RubbishItem rubbish=rubbishes.get(i);
         updateRubbish(rubbish, time);
         if(rubbish.finished)continue;
         canvas.save();
         canvas.rotate(rubbish.spin,centerX,centerY);
         Matrix matrix = new Matrix();
         matrix.postTranslate(rubbish.positionX,rubbish.positionY);
         matrix.postRotate(rubbish.rotation, rubbish.positionX, rubbish.positionY);
         bitmapPaint.setAlpha(rubbish.alpha);
         canvas.drawBitmap(rubbishBitmap,matrix,bitmapPaint);
         canvas.restore();
      }
   }

   public void addRubbish(){
      if(this.rubbishes==null)
         this.rubbishes=new ArrayList<>();
      // Uses the current size as the index, which sets the start delay, and the bitmap's size as
      // the spawn area.
      this.rubbishes.add(createRubbish(rubbishes.size(),
              rubbishBitmap.getWidth(), rubbishBitmap.getHeight()));
   }
   public void clearRubbishes(){
      rubbishes.clear();
   }
   public List<RubbishItem> createRubbishes(int count,int width, int height){
      // Returns null, not an empty list, for a count of zero or less.
      if(count<=0)return null;
      List<RubbishItem> rubbishes=new ArrayList<>();
      for(int i=0;i<count;i++){
         RubbishItem rubbish = createRubbish(i, width, height);
         rubbishes.add(rubbish);
      }
      return rubbishes;
   }
   public RubbishItem createRubbish(int index,int width, int height){
      RubbishItem rubbish=new RubbishItem();
      Random random = new Random();
      int randomInt = random.nextInt(4);
      // Items spawn at x = -60, or at x = 1200 with a 1-in-4 chance. Rotation is 0..359, alpha
      // 50..174 and scale 1.0..1.4.
      rubbish.positionX=-60;
      if(randomInt==0)
         rubbish.positionX=1200;
      rubbish.positionY=(float)random.nextInt( height);
      rubbish.scale=1+random.nextInt(5)/10f;
      rubbish.rotation=random.nextInt( 360);
      rubbish.alpha=50+random.nextInt( 125);
      // Relative delay of 500..2000 ms by index modulo 4, plus 0..200 ms in steps of 50, so never
      // more than 2200 ms.
      rubbish.startTime=(index % 4 + 1) * 500 + random.nextInt(5) * 50;
      rubbish.finished=false;
      rubbish.spin=0;
      return rubbish;
   }

   public void updateRubbish(RubbishItem rubbish,long time){
      final long delta = 500;
      // Any startTime below 2500 is treated as a relative delay and becomes absolute on the first
      // update. For example, a delay of 1000 at time T becomes T+1000, and until then t2 is
      // negative and nothing changes.
      if (rubbish.startTime < 5 * delta) {
         rubbish.startTime += time;
      }
      long t2 = time-rubbish.startTime;
      if (t2 < 0) return;
      float d = distance(centerX, centerY, rubbish.positionX, rubbish.positionY);
      //删除屏幕中的垃圾图标, 1/2的几率消失
      if (d < outerRadius) {
         rubbish.finished = new Random().nextInt(2) == 0;
         if (d < innerStartRadius) {
            rubbish.finished = true;
         }
      }
      // Each item lives at most 500 ms after its start time.
      if (rubbish.finished||t2>delta) {
         rubbish.finished = true;
         return;
      }
      float t=(float)t2;
      float percent = t/ delta;
      percent= (float) Math.pow( percent,1);
      // Each frame moves the item by the elapsed fraction of its remaining gap to the centre. For
      // example, x = -60 with centre 400 at fraction 0.5 moves to 170.
      rubbish.positionX+=(centerX-rubbish.positionX)*percent;
      rubbish.positionY+=(centerY-rubbish.positionY)*percent;
      // Spin reaches 450 degrees at the end of the 500 ms, while rotation accumulates t2*360/500
      // on every frame.
      rubbish.spin=450*t2/(float)delta;
      rubbish.rotation=(int) (rubbish.rotation+(t2 *360)/(float)delta);
   }

   public static float distance(float x1 , float y1, float x2, float y2){
      return (float) Math.sqrt( Math.pow( Math.abs( x1-x2),2 )+
              Math.pow( Math.abs( y1-y2 ),2 ));
   }

   /**
    * A null interpolator is treated by ValueAnimator as linear. Start delays stagger the parts:
    * rotation, alpha, stroke and text after 500 ms, radius after 900 ms.
    */
   public void initAnimators(){
      //设置弧旋转动画
      rotateAnimator=createAnimator( 0, 1, 2500, 500, null, (ValueAnimator.AnimatorUpdateListener) animation -> updateRotation( animation ));
      // Each rotation repeat replaces the rubbish list with a longer one: 2 items on the first
      // repeat, 3 on the next, and so on.
      rotateAnimator.addListener( new AnimatorListenerAdapter() {
         public int repeatCount=1;
         @Override
         public void onAnimationRepeat(Animator animation) {
            repeatCount++;
            assignRubbishes(CleanProgressView.this,createRubbishes(repeatCount,800,800));
         }
      } );
      //设置alpha动画
      arcAlphaAnimator=createAnimator( 0, 1, 1250, 500, new AccelerateDecelerateInterpolator(), (ValueAnimator.AnimatorUpdateListener) animation -> updateArcAlpha(animation));
      //设置宽度动画
      strokeAnimator=createAnimator( 1, 0, 2500, 500, new DecelerateInterpolator(2), (ValueAnimator.AnimatorUpdateListener) animation -> updateStrokeWidth(animation));
      //设置半径动画
      radiusAnimator=createAnimator( 0, 1, 2200, 900, new OvershootInterpolator(2.5f), (ValueAnimator.AnimatorUpdateListener) animation -> updateInnerRadius(animation));
      //设置文字动画
      textAnimator=createAnimator( 0, 1, 2500, 500, null, (ValueAnimator.AnimatorUpdateListener) animation -> updateTextAlpha(animation));

      // Prevents startAnimation from rebuilding the animators on later calls.
      animating=true;
   }

   public static void assignRubbishes(CleanProgressView cleanProgressView, List<RubbishItem> rubbishes) {
      cleanProgressView.rubbishes = rubbishes;
   }

   public ValueAnimator createAnimator(float from, float to, long duration, long startDelay, TimeInterpolator interpolatorType, ValueAnimator.AnimatorUpdateListener updateListener){
      ValueAnimator animator=ValueAnimator.ofFloat( from, to );
      animator.setDuration( duration );
      animator.setStartDelay( startDelay );
      animator.setInterpolator( interpolatorType );
      animator.addUpdateListener( updateListener );
      return animator;
   }

   private void updateRotation(ValueAnimator animator) {
      // 1620 degrees is four and a half turns. At value 0.5 the angle is 1080 % 360 = 0, and at 1
      // it is 1890 % 360 = 90, which matches stopAnimation's angle.
      arcStartAngle = (270 + (1800-180)*(float)animator.getAnimatedValue())%360;
      invalidate();
   }

   private void updateArcAlpha(ValueAnimator animator) {
      float fraction = (float) animator.getAnimatedValue();
      // The sweep grows from 40 to 360 degrees and the alpha from 20 to 191. Above fraction 0.9,
      // (fraction-0.9)*2550 fades the background from 0 to 255.
      arcSweepAngle = 40 + 320*fraction;
      arcPaint.setAlpha((int) (20.4+171*fraction));
      if(fraction>0.9){
         centerBackground.setAlpha( (int) ((fraction-0.9)*2550));
         centerVisible=true;
      }
   }

   private void updateStrokeWidth(ValueAnimator animator) {
      float fraction = (float) animator.getAnimatedValue();
      //设置弧大小动画
      arcStrokeWidth = (arcWidthDelta)*fraction + arcBorderEndWidth;
      arcPaint.setStrokeWidth(arcStrokeWidth);
      // As the fraction goes from 1 to 0, the stroke thins to its end width and the radius grows
      // to outerRadius. At 1 this matches the bounds set in onLayout.
      float radius = this.outerRadius - (arcStrokeWidth - arcBorderEndWidth);
      arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
   }

   private void updateInnerRadius(ValueAnimator animator) {
      float fraction = (float) animator.getAnimatedValue();
      // The overshoot interpolator briefly drives the fraction past 1, so the circle exceeds
      // outerRadius while its alpha stays capped at 140.
      currentRadius = innerStartRadius +(outerRadius - innerStartRadius) *fraction;
      //设置内圈透明度
      innerPaint.setAlpha(fraction < 1? (int) (140*fraction): 140);
   }

   private void updateTextAlpha(ValueAnimator animation) {
      float fraction = (float) animation.getAnimatedValue();
      //设置文字移动 透明度
      if(fraction>0.2&&fraction<0.4){
         if(fraction<=0.3)
            percentBaselineY -=fraction*4;
         percentPaint.setAlpha( (int) ((fraction-0.2)/2*2550));
      }
      // Subtitle alpha reaches 255 at fraction 0.3 by the same formula offset to 0.1.
      if(fraction>0.1&&fraction<0.3)
         subTitlePaint.setAlpha( (int) ((fraction-0.1)/2*2550));
      if(fraction>0.2&&fraction<=0.3)
         subTitleBaselineY -=fraction*4;
   }

   /**
    * Neither setter invalidates; the new text appears on the next redraw, which the running
    * animators trigger.
    */
   public void setTitle(String title) {
      this.percentText = title;
   }

   public void setSubTitle(String subTitle) {
      this.subTitle = subTitle;
   }

   public void setRubbishes(List<RubbishItem> rubbishes) {
      this.rubbishes = rubbishes;
   }

   public void startAnimation(int repeatCount){
      if(!this.animating)
         initAnimators();
      // textAnimator gets no repeat count here, so it plays once per start.
      rotateAnimator.setRepeatCount( repeatCount );
      arcAlphaAnimator.setRepeatCount( repeatCount );
      strokeAnimator.setRepeatCount( repeatCount );
      radiusAnimator.setRepeatCount( repeatCount );
      rotateAnimator.start();
      arcAlphaAnimator.start();
      strokeAnimator.start();
      radiusAnimator.start();
      textAnimator.start();
   }
   public void stopAnimation(){
      if(!animating)return;
      rotateAnimator.cancel();
      arcAlphaAnimator.cancel();
      strokeAnimator.cancel();
      radiusAnimator.cancel();
      textAnimator.cancel();
      animating=false;
      // Final state: a full ring starting at 90 degrees with a zero-width (hairline) stroke just
      // outside outerRadius, the inner circle at outerRadius with alpha 140, and opaque percent
      // text.
      arcSweepAngle =360;
      arcStartAngle =90;
      arcPaint.setStrokeWidth(0);
      float radius = this.outerRadius + arcBorderEndWidth;
      //设置弧线范围
      arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
      currentRadius=outerRadius;
      innerPaint.setAlpha(140);
      percentPaint.setAlpha(255);
      // postInvalidate lets this be called off the UI thread.
      postInvalidate();
   }
   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      stopAnimation();
   }

   /**
    * startTime holds a relative delay until the first update, then an absolute time in
    * milliseconds.
    */
   public static class RubbishItem {
      public float positionX,positionY, spin;
      public boolean finished;
      public float scale;
      public int rotation ,alpha ;
      public long startTime;
   }
}
