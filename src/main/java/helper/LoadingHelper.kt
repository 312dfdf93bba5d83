/*
 * Posts short toasts to an activity's main thread.
 */
package helper

import android.app.Activity
import android.widget.Toast

/** Short progress messages over an activity. */
object LoadingHelper {
    /**
     * Shows [message] as a short toast. The text is built at the call, so it tells when the call
     * happened; the toast itself is posted to the main thread, so any thread may call this.
     */
    @JvmStatic
    fun show(activity: Activity, message: () -> String) {
        val text = message()
        activity.runOnUiThread {
            // The check runs when the posted block runs, so an activity that starts finishing
            // after the call shows nothing.
            if (!activity.isFinishing) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }
}
