package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Small ready-made dialogs. */
object DialogHelper {
    /**
     * A titled list; tapping a row closes the dialog and passes the row index to [onItemClick].
     * [context] must be an activity (or a themed context of one).
     */
    @JvmStatic
    fun showListDialog(
        context: Context,
        title: String,
        items: List<String>,
        onItemClick: (DialogInterface, Int) -> Unit,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(items.toTypedArray()) { dialog, which -> onItemClick(dialog, which) }
        .show()
}
