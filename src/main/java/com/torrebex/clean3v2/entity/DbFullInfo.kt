/*
 * Combines a path record with its package and app names; path and packageName can be reassigned.
 */
package com.torrebex.clean3v2.entity

import android.os.Environment

data class DbFullInfo(
    val id: Int,
    val type: Int,
    val info: String = "",
    val pkgId: Int,
    var path: String = "",
    var packageName: String = "",
    val appName: String = ""
) {
    /**
     * Rebuilt on each read by appending path straight onto the external storage root, so path
     * needs a leading separator: "/Download" gives root + "/Download".
     */
    val realPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath + path
}
