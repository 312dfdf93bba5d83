/*
 * Holds one audio file's metadata for display, plus a selection flag and readable size.
 */
package com.torrebex.clean3v2.entity

import util.FileSizeFormatter

data class LocalAudioFile(
    val id: Long,
    val fileName: String,
    val title: String,
    val duration: Int,
    val singer: String,
    val album: String,
    val size: Long,
    val filePath: String,
    val modifyDate: Long,
) {
    /**
     * Declared in the body, so selection does not affect equality or copy.
     */
    var checked = false
    /**
     * Formatted from size on every read, not stored.
     */
    val formatSize: String get() = FileSizeFormatter.format(size)
}
