/*
 * Holds the files found for one package as list row type 1, with a checked flag and a formatted
 * total size.
 */
package com.torrebex.clean3v2.entity

import model.ListItem
import util.FileSizeFormatter

@Suppress("CanBeParameter")
data class DiskCleanScanResult(
    val packageName: String,
    val description: String,
    var files: List<CustomCleanFileExt>
) : ListItem {
    var checked: Boolean = false
    val totalSize: String
        get() {
            // Summed again from the current files list on every read, so reassigning files updates
            // the total; an empty list gives 0.
            val size = files.sumOf { it.size }
            return FileSizeFormatter.format(size)
        }

    override fun viewType(): Int {
        return 1
    }
}
