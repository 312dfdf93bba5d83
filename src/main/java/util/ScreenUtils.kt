/*
 * Reads pixel sizes from the context's display metrics and, for the status bar, from the
 * framework's "status_bar_height" dimension looked up by name.
 */
package util

import android.annotation.SuppressLint
import android.content.Context

/** Screen and system bar sizes in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The status bar height from the framework dimension; 0 when the platform has none. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the name is unknown, which maps to a height of 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
