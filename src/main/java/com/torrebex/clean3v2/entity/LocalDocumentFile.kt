/*
 * Holds one document file entry with a selection flag and readable size text.
 */
package com.torrebex.clean3v2.entity

import util.FileSizeFormatter

data class LocalDocumentFile(
    val id: Long,
    val fileName: String,
    val filePath: String,
    val fileSize: Long,
) {
    var checked = false

    /**
     * Formatted from fileSize on every access, not stored.
     */
    val formatSize: String get() = FileSizeFormatter.format(fileSize)
}
