/*
 * Wraps one alpha animator from 1 to 0.6 that reverses endlessly every 1.5 s. It is created on the
 * first start3() call and reused after that.
 */
package com.dorratia.cn3.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Keeps the given view pulsing (its alpha goes down and back up) while the one-tap clean screen is
 * in the foreground: start3() starts it, stop() ends it.
 */
public class WaveAnimator {
    private final View view;
    private ObjectAnimator animator;

    public WaveAnimator(View view) {
        this.view = view;
    }

    public void start3() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.6f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // Calling start3() while the animation runs does nothing; after stop(), it starts again
        // from the beginning.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // A cancelled animation leaves alpha wherever it stopped, so alpha is set back to
            // fully opaque.
            view.setAlpha(1f);
        }
    }
}
