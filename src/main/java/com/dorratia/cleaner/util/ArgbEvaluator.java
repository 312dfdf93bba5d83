/*
 * Interpolates between two ARGB colour ints in a gamma-linearised space and exposes this as a
 * ValueAnimator factory. ofArgb wires int keyframes to the shared singleton evaluator, and the
 * animator then calls evaluate on each frame with the current fraction.
 */
package com.dorratia.cleaner.util;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class ArgbEvaluator implements TypeEvaluator {
    private static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * The single INSTANCE evaluator is reused across animators because it holds no state.
     */
    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(values);
        anim.setEvaluator(getInstance());
        return anim;
    }

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    public ArgbEvaluator() {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = ((Integer) startValue).intValue();
        // Alpha is scaled to 0..1 and blended linearly. Red, green and blue are raised to the
        // power 2.2 to approximate linear light before blending.
        float La = (float) (startInt >> 24 & 255) / 255.0F;
        float Ra = (float) Math.pow((double) ((float) (startInt >> 16 & 255) / 255.0F), 2.2D);
        float Ga = (float) Math.pow((double) ((float) (startInt >> 8 & 255) / 255.0F), 2.2D);
        float Ba = (float) Math.pow((double) ((float) (startInt & 255) / 255.0F), 2.2D);
        int endInt = ((Integer) endValue).intValue();
        float Lb = (float) (endInt >> 24 & 255) / 255.0F;
        float Rb = (float) Math.pow((double) ((float) (endInt >> 16 & 255) / 255.0F), 2.2D);
        float Gb = (float) Math.pow((double) ((float) (endInt >> 8 & 255) / 255.0F), 2.2D);
        float Bb = (float) Math.pow((double) ((float) (endInt & 255) / 255.0F), 2.2D);
        float L = (La + fraction * (Lb - La)) * 255.0F;
        // Blended channels are converted back with exponent 1/2.2 and rescaled to 0..255. For
        // example, black to white at fraction 0.5 gives 0.5^(1/2.2) ≈ 0.73, so each channel
        // becomes 186 (0xBA) rather than 128.
        float R = (float) Math.pow((double) (Ra + fraction * (Rb - Ra)), 0.45454545454545453D) * 255.0F;
        float G = (float) Math.pow((double) (Ga + fraction * (Gb - Ga)), 0.45454545454545453D) * 255.0F;
        float B = (float) Math.pow((double) (Ba + fraction * (Bb - Ba)), 0.45454545454545453D) * 255.0F;
        // Both values must be Integer objects or the casts above throw. With alpha 255 the shift
        // sets the sign bit, which is the normal packed ARGB form.
        return Math.round(L) << 24 | Math.round(R) << 16 | Math.round(G) << 8 | Math.round(B);
    }
}
