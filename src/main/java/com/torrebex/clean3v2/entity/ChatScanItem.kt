/*
 * Scan entry whose size is summed from its files.
 */
package com.torrebex.clean3v2.entity

data class ChatScanItem(
    val title: String,
    val desc: String,
    val icon: String,
    val files: List<CustomCleanFileExt>
) {
    val totalSize: Long
        get() = files.sumOf { it.size }

    /**
     * Set once at construction, so an item with zero total bytes starts unchecked.
     */
    var checked = totalSize != 0L
}
