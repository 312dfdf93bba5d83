/*
 * Describes one public file by its full path and description, with a safe_deleted flag.
 */
package com.dorratia.cn3.entity

data class PublicFile(
    val file_description: String,
    val file_path: String,
    val safe_deleted: Boolean
)
