/*
 * Static binding adapters: clicks pass straight to the view, and false visibility means GONE, so
 * the view takes no layout space.
 */
package bindingadapter

import android.view.View

/** The click and visibility binding adapters of the layouts. */
object ViewBinder {
    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
