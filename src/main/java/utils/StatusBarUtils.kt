/*
 * Colours an activity's status bar.
 */
package utils

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt

/** Status bar appearance. */
object StatusBarUtils {
    /** Paints the status bar [color] (an ARGB value), drawing its background itself. */
    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        // The colour only shows when the status bar is not translucent and the window draws the
        // system bar backgrounds, hence both flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
