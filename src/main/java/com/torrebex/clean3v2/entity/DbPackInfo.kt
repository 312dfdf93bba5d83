/*
 * Pairs a numeric id with a package name and app name, both defaulting to empty.
 */
package com.torrebex.clean3v2.entity

data class DbPackInfo(
    val id: Int,
    val packageName: String = "",
    val appName: String = ""
)
