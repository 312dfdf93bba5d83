/*
 * Holds a named directory path with a hint; every field defaults to an empty string.
 */
package com.torrebex.clean3v2.entity

data class DbAppDirectory(
    val name: String = "",
    val hint: String = "",
    val path: String = ""
)
