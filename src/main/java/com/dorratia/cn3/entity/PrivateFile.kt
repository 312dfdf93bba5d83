/*
 * Describes one private file by short path and description, with a safe_deleted flag.
 */
package com.dorratia.cn3.entity

data class PrivateFile(
    val file_description: String,
    val file_short_path: String,
    val safe_deleted: Boolean
)
