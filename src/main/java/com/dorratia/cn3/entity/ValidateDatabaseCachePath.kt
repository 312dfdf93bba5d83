/*
 * One cache path record tied to a pkgId; info and path default to empty strings.
 */
package com.dorratia.cn3.entity

data class ValidateDatabaseCachePath(
    val id: Int,
    val type: Int,
    val info: String = "",
    val pkgId:Int,
    val path:String = ""
)
