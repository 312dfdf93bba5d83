/*
 * Draws two translucent white sine waves across the view, with the back one a quarter wave behind
 * the front. Both property setters call invalidate, so an animator that changes waveShiftRatio or
 * amplitudeRatio every frame gets a redraw each time. drawWave rebuilds one shared Path from
 * scratch for each wave, so drawing allocates nothing per frame.
 */
package com.torrebex.clean3v2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import kotlin.math.PI
import kotlin.math.sin

/**
 * Two layered sine waves filling the lower part of the view, drawn over its background.
 * wave.WaveAnimator moves them through [waveShiftRatio] and [amplitudeRatio].
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Sideways offset of the waves as a share of one wave length (0 to 1 is one full wave). */
    var waveShiftRatio = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Height of a crest above the water line as a share of the view height. */
    var amplitudeRatio = 0.05f
        set(value) {
            field = value
            invalidate()
        }

    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(0x40, 0xFF, 0xFF, 0xFF)
    }

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(0x28, 0xFF, 0xFF, 0xFF)
    }

    private val wavePath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With zero width, x / w would be NaN and no usable wave could be drawn, so nothing is
        // drawn before layout gives a size.
        if (width == 0 || height == 0) return
        // The back wave trails the front one by a quarter of a wave length.
        drawWave(canvas, waveShiftRatio + 0.25f, backPaint)
        drawWave(canvas, waveShiftRatio, frontPaint)
    }

    private fun drawWave(canvas: Canvas, shift: Float, paint: Paint) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Example: with a height of 200 the water line sits at 140, and an amplitude of 0.05 keeps
        // the crests between 130 and 150.
        val waterLine = h * WATER_LEVEL_RATIO
        val amplitude = h * amplitudeRatio
        wavePath.reset()
        // Starting at the bottom-left corner makes the closed path fill the area below the wave
        // line.
        wavePath.moveTo(0f, h)
        var x = 0f
        // The loop steps 4 px at a time and runs one step past the right edge, so the line reaches
        // x = w. For a width of 100 the last point is at 104.
        while (x <= w + STEP) {
            // One wave length spans the view width.
            val angle = 2 * PI * (x / w + shift)
            wavePath.lineTo(x, waterLine + amplitude * sin(angle).toFloat())
            x += STEP
        }
        wavePath.lineTo(w, h)
        wavePath.close()
        canvas.drawPath(wavePath, paint)
    }

    companion object {
        /** Share of the height above the water line. */
        private const val WATER_LEVEL_RATIO = 0.7f
        private const val STEP = 4f
    }
}
