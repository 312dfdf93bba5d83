/*
 * Static binders that map a row's booleans onto view properties: checked sets the view's
 * selection, and expanded turns the arrow through 180 degrees.
 */
package util

import android.view.View

/** Shows a row's checked and expanded states on its indicator views. */
object CheckStateBinder {
    /** A checked indicator is selected; its drawable shows the state. */
    @JvmStatic
    fun bindChecked(view: View, checked: Boolean) {
        view.isSelected = checked
    }

    /** An expanded group's arrow points up. */
    @JvmStatic
    fun bindExpanded(view: View, expanded: Boolean) {
        view.rotation = if (expanded) 180f else 0f
    }
}
