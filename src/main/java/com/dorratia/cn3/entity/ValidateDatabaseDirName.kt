/*
 * Name, hint and path of a directory, each defaulting to an empty string.
 */
package com.dorratia.cn3.entity

data class ValidateDatabaseDirName(
    val name:String = "",
    val hint:String = "",
    val path:String = ""
)
