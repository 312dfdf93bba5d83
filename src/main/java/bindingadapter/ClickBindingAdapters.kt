/*
 * Times clicks with elapsedRealtime, which keeps counting through sleep and ignores clock changes.
 */
package bindingadapter

import android.os.SystemClock
import android.view.View

/** A click binding that lets one click through per [DEBOUNCE_MS], so a double tap acts once. */
object ClickBindingAdapters {
    private const val DEBOUNCE_MS = 500L

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        // Each bound listener has its own last. With clicks at 1000, 1300 and 1600 ms, only the
        // first and third pass.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= DEBOUNCE_MS) {
                last = now
                listener.onClick(it)
            }
        }
    }
}
