/*
 * The message lambda is evaluated on every call; inline avoids allocating it.
 */
package logging

import android.util.Log

/** Logs the message at debug level, tagged with the caller's class name. */
inline fun Any.logcat(message: () -> String) {
    Log.d(javaClass.simpleName, message())
}
