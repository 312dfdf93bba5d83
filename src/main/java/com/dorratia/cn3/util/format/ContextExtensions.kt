/*
 * Context extensions that give an installed app's icon, the icon inside an APK file and whether a
 * package is installed.
 */
package com.dorratia.cn3.util.format

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.dorratia.cleaner.util.ApkIconUtil

/** The installed app's icon, or null when it is not installed. */
fun Context.getAppIcon(pkg: String): Drawable? = AppIconUtils.getAppIcon(this, pkg)

/** The icon inside the APK file at this path. */
fun Context.getApkIcon(path: String): Drawable? = ApkIconUtil.loadApkIcon(this, path)

/** Whether a package of this name is installed. */
fun Context.isInstalled(pkg: String): Boolean = try {
    // Flags 0 ask only for the basic package info. The result is ignored; only the
    // NameNotFoundException for an absent package decides the answer.
    packageManager.getPackageInfo(pkg, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
