/*
 * Wraps a scanned file with its size, modification time and source FileTree node, so one object
 * can serve as a list row and as a member of a deep-clean group. fileTree2Ext builds one from a
 * tree node, and viewFile opens the file through FileOpener.
 */
package com.torrebex.clean3v2.entity

import model.ListItem
import android.content.Context
import opener.FileOpener
import dialog.DialogHelper
import util.FileSizeFormatter
import java.io.File

@Suppress("CanBeParameter")
data class CustomCleanFileExt(
    val file: File,
    val size: Long,
    val modified: Long,
    val fileTree: FileTree
) : IDeepGroup, ListItem {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var checked: Boolean = false
    val formatSize: String get() = FileSizeFormatter.format(size)

    companion object {
        fun fileTree2Ext(tree: FileTree): CustomCleanFileExt {
            // Path, length and time are copied from the tree, and the tree itself is kept as
            // fileTree.
            return CustomCleanFileExt(File(tree.path), tree.length, tree.lastModified, tree)
        }
    }

    override fun viewType(): Int {
        // Returns 100 where DiskCleanScanResult returns 1, keeping the two row kinds distinct.
        return 100
    }

    fun viewFile(context: Context) {
        // The callback lets the user choose which MIME type to open the file as
        FileOpener.openFile(context, file, null, false, false) { f ->
            DialogHelper.showListDialog(
                context, "选择文件类型",
                listOf("文本", "图片", "音频", "视频")
            ) { _, which ->
                val type = when (which) {
                    // Indexes follow the order of the option list; the else branch catches index 3
                    // and any other value.
                    0 -> {
                        "text/*"
                    }

                    1 -> {
                        "image/*"
                    }

                    2 -> {
                        "audio/*"
                    }

                    else -> {
                        "video/*"
                    }
                }
                FileOpener.openFileAs(context, f, type, null)
            }
        }
    }
}
