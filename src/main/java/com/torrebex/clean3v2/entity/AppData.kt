package com.torrebex.clean3v2.entity

import android.content.Context
import android.graphics.drawable.Drawable
import util.AppDataAccess

/** A launchable app offered for the Android/data grant. */
data class AppData(
    val appName: String,
    val packageName: String,
    val icon: Drawable,
    val isSystem: Boolean,
) {
    /** Selection state in the chooser; not part of equality. */
    var checked: Boolean = false

    /** Whether the app's Android/data folder has been granted. */
    fun hasAppDataPermission(context: Context): Boolean =
        AppDataAccess.hasPackageDirAccess(context, packageName)
}
