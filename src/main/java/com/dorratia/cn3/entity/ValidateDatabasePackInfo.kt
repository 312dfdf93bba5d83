/*
 * Pairs a numeric id with a package name and app name, both defaulting to empty.
 */
package com.dorratia.cn3.entity

data class ValidateDatabasePackInfo(
    val id: Int,
    val packageName: String = "",
    val appName:String = ""
)
