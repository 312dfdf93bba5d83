/*
 * Holds a path with info text and a type code, linked to a package through pkgId.
 */
package com.torrebex.clean3v2.entity

data class DbCachePath(
    val id: Int,
    val type: Int,
    val info: String = "",
    val pkgId: Int,
    val path: String = ""
)
