/*
 * Fills the view with colorPrimary above a white background, with a bottom edge that is a
 * quadratic curve from the bottom-left to the bottom-right corner, pulled up at the centre by
 * arcHeight. onMeasure records the constrained size, onDraw rebuilds the curve from it each frame,
 * and setting arcHeight, capped at 20 dp, triggers a redraw.
 */
package com.torrebex.clean3v2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import util.DisplayUtils

import com.torrebex.antivirus.supercleaner.R

class ArcView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var measuredWidthSpec = 0
    private var measuredHeightSpec = 0
    private var clipRect = Rect(0,0,0,0)
    private var arcPath: Path = Path()
    private var maxArcHeight = 0
    var arcHeight = 0 // 曲线高度，自定义
        set(height) {
            // Caps at maxArcHeight; values below zero are not raised. At 20 dp the control point
            // sits 20 dp above the bottom, so the curve's middle is 10 dp above it.
            field = Math.min(height, maxArcHeight)
            postInvalidate()
        }
    private var fillPaint:Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context,R.color.colorPrimary)
    }
    init {
        // maxArcHeight must be set before arcHeight, because the setter clamps to it and would
        // otherwise yield 0.
        maxArcHeight = DisplayUtils.dpToPx(20f).toInt()
        arcHeight = maxArcHeight
        setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite))
    }

    fun resetArcHeight() {
        arcHeight = maxArcHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Solid block down to the control point's height.
        clipRect.set(0, 0, measuredWidthSpec, measuredHeightSpec - arcHeight)
        canvas.drawRect(clipRect, fillPaint)

        arcPath.reset()
        arcPath.moveTo(0f,0f)
        arcPath.lineTo(0f,measuredHeightSpec.toFloat())
        arcPath.quadTo(measuredWidthSpec/2f,(measuredHeightSpec - arcHeight).toFloat(),measuredWidthSpec.toFloat(),measuredHeightSpec.toFloat())
        arcPath.lineTo(width.toFloat(),0f)
        arcPath.close()
        canvas.drawPath(arcPath, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are kept only under a constraint; when a side is unspecified, its previous value
        // remains, which is 0 at first.
        if(MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED){
            measuredWidthSpec = MeasureSpec.getSize(widthMeasureSpec)
        }
        if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED){
            measuredHeightSpec = MeasureSpec.getSize(heightMeasureSpec)
        }
    }
}
