/*
 * Passes width and height requests to util.ScreenUtils unchanged; screenWidth is a second name for
 * the width.
 */
package com.dorratia.base.util;

import android.content.Context;

/**
 * Screen size in pixels; the older screens' name for util.ScreenUtils.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return util.ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return util.ScreenUtils.getScreenHeight(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }
}
