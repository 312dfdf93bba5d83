/*
 * Drives a view's wave through reflection-based ObjectAnimators on two float properties, played
 * together in one AnimatorSet. The set is kept so stopAnimation can cancel it.
 */
package wave

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Runs a wave view's endless motion: its float property "waveShiftRatio" (setter
 * setWaveShiftRatio) sweeps 0 to 1 over and over, and "amplitudeRatio" swells and settles.
 */
class WaveAnimator(private val waveView: View) {
    private var animator: Animator? = null

    /** Starts the motion; a running one is restarted. */
    fun startAnimation() {
        // Cancelling any earlier set first keeps two sets from writing the same properties.
        stopAnimation()
        val shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // One linear 0-to-1 sweep per 1000 ms, restarting from 0, gives a steady scroll.
            duration = 1000
            interpolator = LinearInterpolator()
        }
        val amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.02f, 0.05f).apply {
            repeatCount = ValueAnimator.INFINITE
            // REVERSE with 5000 ms climbs from 0.02 to 0.05 and back, a 10-second cycle.
            repeatMode = ValueAnimator.REVERSE
            duration = 5000
            interpolator = LinearInterpolator()
        }
        animator = AnimatorSet().apply {
            playTogether(shift, amplitude)
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
}
