/*
 * Wraps AlertDialog.Builder so callers set the message and title by resource id and add everything
 * else in a lambda that runs on the wrapper. alert only configures and returns the wrapper; no
 * dialog appears until show is called on it.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Alert dialogs set up with a small builder block. */
object AlertHelper {
    /** A builder with [message] and [title] (string resources), configured by [init]; call show(). */
    @JvmStatic
    fun alert(context: Context, @StringRes message: Int, @StringRes title: Int, init: Builder.() -> Unit): Builder =
        Builder(context).apply {
            builder.setMessage(message)
            builder.setTitle(title)
            // init runs after the message and title are set, so it can override either through
            // builder.
            init()
        }

    class Builder(context: Context) {
        internal val builder = AlertDialog.Builder(context)

        fun setCancelable(cancelable: Boolean) {
            builder.setCancelable(cancelable)
        }

        /** A button that closes the dialog, then runs [onClick]. */
        fun setPositiveButton(@StringRes text: Int, onClick: (DialogInterface) -> Unit) {
            builder.setPositiveButton(text) { dialog, _ -> onClick(dialog) }
        }

        fun show(): AlertDialog = builder.show()
    }
}
