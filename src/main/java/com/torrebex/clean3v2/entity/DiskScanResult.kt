/*
 * Holds one package's disk-clean scan results as a list row, and resolves that package's icon and
 * label only on request.
 */
package com.torrebex.clean3v2.entity

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import model.ListItem

data class DiskScanResult(val packageName: String, var results: List<DiskCleanScanResult>):
    ListItem {
    override fun viewType(): Int {
        return 0
    }

    fun getInfo(packageManager: PackageManager): Pair<Drawable?, String> {
        return try {
            val applicationInfo = packageManager
                .getApplicationInfo(packageName, 0)
            val appIcon: Drawable = applicationInfo.loadIcon(packageManager)
            val appName = applicationInfo.loadLabel(packageManager).toString()
            Pair(appIcon, appName)
        } catch (e: Exception) {
            // Any lookup failure, such as a package that is not installed, gives no icon and a
            // fixed fallback label.
            Pair(null, "其它")
        }
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var checked:Boolean = false
}
