/*
 * Offers a two-row list for one FileTree: the first row opens the file, and any other row leads to
 * a rename prompt. The prompt shows the current name in an EditText. Its OK button trims the input
 * and calls renameFile, and onChanged runs only when renameFile reports success.
 */
package dialog

import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torrebex.clean3v2.entity.FileTree

/**
 * The actions on one file of the file manager: open it, or rename it. [onChanged] runs after a
 * successful rename, so the caller can show the folder again.
 */
fun showFileDialog(activity: FragmentActivity, tree: FileTree, onChanged: () -> Unit) {
    DialogHelper.showListDialog(activity, tree.name, listOf("打开", "重命名")) { _, which ->
        when (which) {
            0 -> tree.viewFile(activity)
            else -> showRenameDialog(activity, tree, onChanged)
        }
    }
}

private fun showRenameDialog(activity: FragmentActivity, tree: FileTree, onChanged: () -> Unit) {
    val nameEdit = EditText(activity).apply { setText(tree.name) }
    AlertDialog.Builder(activity)
        .setTitle("重命名")
        .setView(nameEdit)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            val newName = nameEdit.text.toString().trim()
            // A blank name is refused; an unchanged one needs no rename.
            when {
                newName.isEmpty() -> Toast.makeText(activity, "请输入文件名", Toast.LENGTH_SHORT).show()
                // The comparison is made after trimming, so " a.txt " typed for a file named a.txt
                // counts as unchanged and nothing happens.
                newName == tree.name -> Unit
                tree.renameFile(activity, newName) -> onChanged()
                else -> Toast.makeText(activity, "重命名失败", Toast.LENGTH_SHORT).show()
            }
        }
        .show()
}
