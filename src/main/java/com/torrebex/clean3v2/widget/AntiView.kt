/*
 * Draws an animated closed outline running from top centre out to both upper sides and down to
 * bottom centre, plus a copy traced the other way at 0.65 scale about the centre; each carries a
 * bright segment 30% of its length that sweeps around under a faint full-length track, and a
 * filled hub with three spokes sits in the middle. A main-thread Handler loop adds one to progress
 * every 30 ms and asks for a redraw. onDraw rebuilds both paths from the size stored in
 * onSizeChanged and cuts the segments with PathMeasure. The loop is posted in init, posted again
 * on attach while running is set, and removed on detach or by stopAnimation.
 */
package com.torrebex.clean3v2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

import util.DisplayUtils

class AntiView : View {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Last size from onSizeChanged; both stay 0 until it runs, and every coordinate in onDraw is
     * derived from them.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Sweep position as a percentage of path length, kept in 0..99 by the modulo in
     * progressRunnable; the lit segment starts here and runs 30 points further.
     */
    private var progress: Float = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Diagonal gradient from the top-left to the bottom-right corner, rebuilt for each size; while
     * null, the segments are stroked with the plain paint colour.
     */
    private var gradient: LinearGradient? = null
    private val arcPaths = Path()
    private val circlePaths = Path()
    /**
     * Give the lengths of the outer and inner outlines and cut segments from them.
     */
    private val etcMeasure = PathMeasure()
    private val circleMeasure = PathMeasure()
    /**
     * getSegment targets: the Part paths hold the segment up to the path end, and the Wrap paths
     * hold the remainder carried over from the path start when the segment passes 100%.
     */
    private val etcPartPath = Path()
    private val etcPartWrapPath = Path()
    private val ciclePartPath = Path()
    private val circlePartWrapPath = Path()

    //进度
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Self-reposting tick that advances progress, requests a redraw and schedules itself 30 ms
     * later, so a lap of 100 steps takes about 3 s; a second queued copy would double the step
     * rate.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            // Wraps 99 back to 0: 99 + 1 = 100, and 100 % 100 = 0.
            progress = (progress + 1) % 100
            postInvalidate()
            mainHandler.postDelayed(this, 30)
        }
    }

    companion object {
        private val gradientColors = intArrayOf(Color.parseColor("#8ac9fc"), Color.parseColor("#FFFFFF"))
        private val gradientPositions = floatArrayOf(0f,1f)
    }

    // Cleared by stopAnimation, so a view attached again after the scan has ended stays still.
    private var running = true

    /**
     * Clearing running stops onAttachedToWindow from posting the loop again.
     */
    fun stopAnimation(){
        running = false
        mainHandler.removeCallbacks(progressRunnable)
    }

    init {
        paint.apply {

            color = Color.WHITE

            strokeCap = Paint.Cap.SQUARE
            style = Paint.Style.STROKE
        }
        // Starts the loop at construction; after a detach removes it, the next attach posts it
        // again.
        mainHandler.postDelayed(progressRunnable, 300)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps one copy queued, since the copy posted in init may still be
        // pending.
        mainHandler.removeCallbacks(progressRunnable)
        if (running) mainHandler.postDelayed(progressRunnable, 300)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacks(progressRunnable)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Width of the outer stroke and inset of the top and bottom points from the view edges, so
        // the stroke is not cut off there.
        val maxWidth = DisplayUtils.dpToPx(10f)
        //绘制外层
        arcPaths.reset()

        // Outer outline: from top centre it curves to the left side at a sixth of the height, down
        // to bottom centre, up to the right side and back; each curve's first control point equals
        // its start point.
        arcPaths.apply {
            moveTo(viewWidth/2f, maxWidth) //先移动到starty位置
            cubicTo(viewWidth/2f,maxWidth,2*viewWidth/5f,viewHeight/7f,2*maxWidth,viewHeight/6f)
            cubicTo(2*maxWidth,viewHeight/6f,0f,viewHeight*3/4f,viewWidth/2f,viewHeight-maxWidth)
            cubicTo(viewWidth/2f,viewHeight-maxWidth,viewWidth.toFloat(),viewHeight*3/4f,viewWidth-2*maxWidth,viewHeight/6f)
            cubicTo(viewWidth-2*maxWidth,viewHeight/6f,viewWidth*3/5f,viewHeight/7f,viewWidth/2f,maxWidth)
            close()
        }

        //绘制第二层
        circlePaths.reset()
        // Same outline traced right side first, so at the same progress its segment moves opposite
        // to the outer one.
        circlePaths.apply {
            moveTo(viewWidth/2f, maxWidth) //先移动到starty位置
            cubicTo(viewWidth/2f,maxWidth,3*viewWidth/5f,viewHeight/7f,viewWidth-2*maxWidth,viewHeight/6f)
            cubicTo(viewWidth-2*maxWidth,viewHeight/6f,viewWidth.toFloat(),viewHeight*3/4f,viewWidth/2f,viewHeight-maxWidth)
            cubicTo(viewWidth/2f,viewHeight-maxWidth,0f,viewHeight*3/4f,2*maxWidth,viewHeight/6f)
            cubicTo(2*maxWidth,viewHeight/6f,2*viewWidth/5f,viewHeight/7f,viewWidth/2f,maxWidth)
            close()
        }
        // Lengths are measured again each frame because the paths are rebuilt from the current
        // size.
        etcMeasure.setPath(arcPaths,false)
        val etcLength = etcMeasure.length
        circleMeasure.setPath(circlePaths,false)
        val circleLength = circleMeasure.length


        //利用PathMeasure来创建流动效果
        etcPartPath.reset()
        // getSegment appends to its destination, so each target is emptied before this frame's
        // cut.
        etcPartWrapPath.reset()
        ciclePartPath.reset()
        circlePartWrapPath.reset()

        //创建渐变色效果
        gradient?.let {
            // The end of onDraw sets paint.shader to null, so the gradient must be applied again
            // every frame.
            paint.shader = it
        }
        // Restores STROKE, since the hub drawing at the end of the previous frame left the paint
        // in FILL.
        paint.style = Paint.Style.STROKE

        // Up to 70 the 30-point segment ends within the path; for example, progress 40 cuts
        // 40%..70% of the length. Above 70 the segment would pass 100%, so the else branch splits
        // it.
        if(progress<=70f){
            //通过getSegment()函数截取的片段信息存入dst中
            if(etcMeasure.getSegment(etcLength*progress/100,etcLength*(progress+30)/100,etcPartPath,true)){
                canvas?.let {
                    paint.strokeWidth = maxWidth
                    it.drawPath(etcPartPath,paint)
                }
            }
            //通过getSegment()函数截取的片段信息存入dst中
            if(circleMeasure.getSegment(circleLength*progress/100,circleLength*(progress+30)/100,ciclePartPath,true)){
                canvas?.let {
                    it.save()
                    // Shrinks the inner outline to 65% about the view centre.
                    it.scale(0.65f, 0.65f,viewWidth/2f,viewHeight/2f)
                    // The width is 10/0.65 dp, so after the 0.65 scale the inner stroke shows
                    // about as wide as the outer one.
                    paint.strokeWidth = DisplayUtils.dpToPx(10f/0.65f)
                    it.drawPath(ciclePartPath,paint)
                    it.restore()
                }
            }
        }else{
            paint.strokeWidth = maxWidth
            // For progress 85, this draws 85%..100% of the outer length, and the next cut draws
            // 0%..15%, since 85 + 30 - 100 = 15.
            if(etcMeasure.getSegment(etcLength*progress/100,etcLength,etcPartPath,true)){
                canvas?.drawPath(etcPartPath,paint)
            }
            //通过getSegment()函数截取的片段信息存入dst中
            if(etcMeasure.getSegment(0f,etcLength*(progress+30-100)/100,etcPartWrapPath,true)){
                canvas?.drawPath(etcPartWrapPath,paint)
            }

            paint.strokeWidth = DisplayUtils.dpToPx(10f/0.65f)
            canvas?.let {
                it.save()
                it.scale(0.65f, 0.65f,viewWidth/2f,viewHeight/2f)
                if(circleMeasure.getSegment(circleLength*progress/100,circleLength,ciclePartPath,true)){
                    it.drawPath(ciclePartPath,paint)
                }
                //通过getSegment()函数截取的片段信息存入dst中
                if(circleMeasure.getSegment(0f,circleLength*(progress+30-100)/100,circlePartWrapPath,true)){
                    it.drawPath(circlePartWrapPath,paint)
                }
                it.restore()
            }
        }

        // Hub radius is 1/25 of the shorter side; spoke ends sit at 2*smallr and carry dots of
        // half that radius.
        val smallr = min(viewWidth,viewHeight)/25f
        paint.shader = null
        // The faint full outlines are drawn after the moving segments, with the same widths and
        // inner scale, so they lie over them.
        canvas?.let {
            paint.shader = null
            paint.color = Color.parseColor("#22FFFFFF")
            paint.strokeWidth = maxWidth
            it.drawPath(arcPaths, paint)

            paint.strokeWidth = DisplayUtils.dpToPx(10f/0.65f)
            it.save()
            it.scale(0.65f, 0.65f,viewWidth/2f,viewHeight/2f)
            it.drawPath(circlePaths, paint)
            it.restore()


            //画其他FBA
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            it.drawCircle(viewWidth/2f,viewHeight/2f,smallr,paint)

            // The rotations add up to 60 + 120 + 120 + 60 = 360 degrees. This places spokes at 60,
            // 180 and 300 degrees and returns the canvas to its starting orientation.
            it.rotate(60f,viewWidth/2f,viewHeight/2f)
            //画connectfba
            it.drawRect(viewWidth/2f,viewHeight/2f-maxWidth/4,viewWidth/2f+2*smallr,viewHeight/2f+maxWidth/4,paint)
            //画终点小圆点
            it.drawCircle(viewWidth/2f+2*smallr,viewHeight/2f,smallr/2f,paint)

            it.rotate(120f,viewWidth/2f,viewHeight/2f)
            it.drawRect(viewWidth/2f,viewHeight/2f-maxWidth/4,viewWidth/2f+2*smallr,viewHeight/2f+maxWidth/4,paint)
            it.drawCircle(viewWidth/2f+2*smallr,viewHeight/2f,smallr/2f,paint)
            it.rotate(120f,viewWidth/2f,viewHeight/2f)
            it.drawRect(viewWidth/2f,viewHeight/2f-maxWidth/4,viewWidth/2f+2*smallr,viewHeight/2f+maxWidth/4,paint)
            it.drawCircle(viewWidth/2f+2*smallr,viewHeight/2f,smallr/2f,paint)
            it.rotate(60f,viewWidth/2f,viewHeight/2f)
        }

    }


    /**
     * Each side defaults to 300 dp. That default is used as is when unconstrained, capped by the
     * parent's size under AT_MOST, and replaced by the given size under EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth:Int
        val widthsize =View.MeasureSpec.getSize(widthMeasureSpec)
        val widthmode =View.MeasureSpec.getMode(widthMeasureSpec)

        val height = 300f

        when(widthmode){
            MeasureSpec.UNSPECIFIED -> measureWidth = DisplayUtils.dpToPx(height).toInt()
            MeasureSpec.AT_MOST -> measureWidth = Math.min(widthsize,DisplayUtils.dpToPx(height).toInt())
            MeasureSpec.EXACTLY -> measureWidth = widthsize
            else -> measureWidth = DisplayUtils.dpToPx(height).toInt()
        }

        val measureHeight:Int
        val heightsize = MeasureSpec.getSize(heightMeasureSpec)
        val heightmode = MeasureSpec.getMode(heightMeasureSpec)

        when(heightmode){
            MeasureSpec.UNSPECIFIED -> measureHeight = DisplayUtils.dpToPx(height).toInt()
            MeasureSpec.AT_MOST -> measureHeight = Math.min(heightsize,DisplayUtils.dpToPx(height).toInt())
            MeasureSpec.EXACTLY -> measureHeight = heightsize
            else -> measureHeight = DisplayUtils.dpToPx(height).toInt()
        }
        setMeasuredDimension(measureWidth, measureHeight)

    }
    /**
     * Stores the size that onDraw reads and rebuilds the gradient to span the new bounds.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        gradient = LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )
    }
}
