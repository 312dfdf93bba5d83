/*
 * Combines the ValidateDatabaseCachePath fields with packageName and appName, which
 * ValidateDatabasePackInfo also carries.
 */
package com.dorratia.cn3.entity

data class ValidateDatabaseJoinedInfo(
    val id: Int,
    val type: Int,
    val info: String = "",
    val pkgId:Int,
    val path:String = "",
    val packageName:String = "",
    val appName:String = ""
)
