/*
 * Queues strings with addText. On animateText it adds a white TextView for each string not yet
 * shown, places it at random margins and scales it up from its centre over 600 ms. shown counts
 * how many strings already have views, so repeated calls add only the new ones.
 */
package com.dorratia.cn3.widget.radar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the texts added by addText at random places over the radar; animateText places the ones not yet
 * shown and lets them grow in.
 */
public class RandomTextView extends FrameLayout {

    private final List<String> texts = new ArrayList<>();
    private final Random random = new Random();
    private int shown;

    public RandomTextView(Context context) {
        this(context, null);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addText(String text) {
        texts.add(text);
    }

    public void animateText() {
        for (; shown < texts.size(); shown++) {
            TextView view = new TextView(getContext());
            view.setText(texts.get(shown));
            view.setTextColor(Color.WHITE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The left margin falls in the left half of the width. Math.max keeps nextInt's bound
            // positive before layout, when the width is 0, and the margin is then 0.
            params.leftMargin = random.nextInt(Math.max(1, getWidth() / 2));
            // Subtracting 60 px keeps a text from starting at the bottom edge; for example, a
            // height of 400 gives a top margin from 0 to 339.
            params.topMargin = random.nextInt(Math.max(1, getHeight() - 60));
            addView(view, params);
            ScaleAnimation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            grow.setDuration(600);
            view.startAnimation(grow);
        }
    }
}
