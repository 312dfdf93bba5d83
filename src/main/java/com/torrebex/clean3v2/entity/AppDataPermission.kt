package com.torrebex.clean3v2.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import storage.StoragePaths
import util.AppDataAccess
import java.io.File

/** An installed app and its Android/data folder grant. */
data class AppDataPermission(
    val appName: String,
    val packageName: String,
    val icon: Drawable,
    val isSystem: Boolean = false,
) {
    /** Selection state in lists; not part of equality. */
    var checked: Boolean = false

    /** Whether the app's Android/data folder has been granted (its own grant or the whole folder's). */
    fun hasAppDataPermission(context: Context): Boolean =
        AppDataAccess.hasPackageDirAccess(context, packageName)

    /**
     * Whether the app has an Android/data folder to grant. From Android 11 other apps' folders
     * cannot be seen, so every app counts as having one there.
     */
    fun hasDataDir(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || File(StoragePaths.getAndroidDataPath(), packageName).exists()
}
