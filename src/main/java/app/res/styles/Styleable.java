/*
 * Exposes R's RocketShootView attribute array in this package; the private constructor blocks
 * instances.
 */
package app.res.styles;

import com.torrebex.antivirus.supercleaner.R;

/** Styleables the widgets read under this name; the resource step writes them into R. */
public final class Styleable {
    public static final int[] RocketShootView = R.styleable.RocketShootView;

    private Styleable() {
    }
}
