package com.torrebex.clean3v2.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.math.max
import kotlin.math.min

/**
 * Memory clean: [startCleaning] kills the background processes of the installed apps (except this
 * one) off the main thread while a ring fills and a sweep spins; when both are done the listener
 * gets the memory freed, the gain in available memory in bytes (0 if none).
 */
class MemoryCleanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCleanListener {
        fun onCleanStart()

        fun onCleanFinished(sizeCleaned: Long)
    }

    private var cleanListener: OnCleanListener? = null

    private var animator: ValueAnimator? = null

    /** Share of the run shown, 0 to 1. */
    private var progress = 0f

    /** Bumped by each start and stop, so results of an older run are dropped. */
    private var run = 0

    /** Bytes freed by the current run, -1 while its processes are still being killed. */
    private var freed = -1L

    private var animationDone = false

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.argb(0x50, 0xFF, 0xFF, 0xFF)
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    private val arcRect = RectF()

    fun setOnCleanListener(listener: OnCleanListener?) {
        cleanListener = listener
    }

    fun startCleaning() {
        stopCleaning()
        val current = run
        freed = -1L
        animationDone = false
        progress = 0f
        cleanListener?.onCleanStart()

        val appContext = context.applicationContext
        Thread {
            val gained = killBackgroundProcesses(appContext)
            post {
                if (current != run) return@post
                freed = gained
                if (animationDone) finish()
            }
        }.start()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (current != run) return
                    animationDone = true
                    if (freed >= 0) finish()
                }
            })
            start()
        }
    }

    /** Stops the run without telling the listener. */
    fun stopCleaning() {
        run++
        animator?.cancel()
        animator = null
    }

    private fun finish() {
        cleanListener?.onCleanFinished(freed)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) * 0.3f
        if (radius <= 0f) return
        val stroke = radius * 0.08f
        trackPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawCircle(cx, cy, radius, trackPaint)
        // The ring fills clockwise from the top as the run goes on.
        canvas.drawArc(arcRect, -90f, 360f * progress, false, arcPaint)
        // A short sweep spins inside the ring, four turns over the run.
        val inner = radius * 0.75f
        arcRect.set(cx - inner, cy - inner, cx + inner, cy + inner)
        canvas.drawArc(arcRect, 360f * 4 * progress, 60f, false, arcPaint)
        textPaint.textSize = radius * 0.35f
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("${(progress * 100).toInt()}%", cx, baseline, textPaint)
    }

    companion object {
        private const val DURATION = 3000L

        /**
         * Kills the background processes of every other installed app; returns the bytes freed,
         * 0 when the system refuses (no KILL_BACKGROUND_PROCESSES permission).
         */
        private fun killBackgroundProcesses(context: Context): Long {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val before = availableMemory(activityManager)
            try {
                context.packageManager.getInstalledApplications(0)
                    .filter { it.packageName != context.packageName }
                    .forEach { activityManager.killBackgroundProcesses(it.packageName) }
            } catch (e: SecurityException) {
                return 0L
            }
            return max(0L, availableMemory(activityManager) - before)
        }

        private fun availableMemory(activityManager: ActivityManager): Long {
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            return info.availMem
        }
    }
}
