package util

import android.content.res.Resources

/** Unit conversions with the device's display density. */
object DisplayUtils {
    /** dp to pixels, e.g. 10 dp at density 3.0 gives 30 px. */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density
}
