/*
 * Answers yes/no questions about the device and its apps through PackageManager and
 * ConnectivityManager. It also lists installed apps as AppDataPermission entries split into user
 * and system groups. getInstalledAppPermissions uses isUserApp both to filter by type and to mark
 * each entry, and getInstalledApps reuses its result in the opposite order.
 */
package util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.torrebex.clean3v2.entity.AppDataPermission

/** Permission, network and installed-app queries. */
object PermissionChecker {
    /** [getInstalledAppPermissions] type: every app. */
    const val ALL_APPS = -1

    /** [getInstalledAppPermissions] type: apps the user installed. */
    const val USER_APPS = 0

    /** [getInstalledAppPermissions] type: apps that came with the system. */
    const val SYSTEM_APPS = 1

    /**
     * Whether the device is online, which the online virus lookup needs. Without the
     * network-state permission the state is unknown and counts as online.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        // No connectivity service means offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            // No active network gives null and thus false.
            manager.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            true
        }
    }

    /**
     * Whether [permission] is granted. A vendor permission this system does not define (such as
     * com.android.permission.GET_INSTALLED_APPS on stock Android) can be neither asked for nor
     * withheld, so it counts as granted.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true
        // A platform permission that is not granted is simply denied; only other names get the
        // defined-or-not lookup below.
        if (permission.startsWith("android.permission.")) return false
        return try {
            // The lookup succeeding means the permission exists and was withheld, so false;
            // NameNotFoundException means the system does not define it.
            context.packageManager.getPermissionInfo(permission, 0)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    /**
     * Installed when PackageManager finds package info under that name; NameNotFoundException
     * means not installed.
     */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** An app that did not come with the system image. */
    @JvmStatic
    fun isUserApp(info: ApplicationInfo): Boolean = info.flags and ApplicationInfo.FLAG_SYSTEM == 0

    /**
     * The installed apps as two lists, user apps first and system apps last, each sorted by name.
     * [type] ([ALL_APPS], [USER_APPS] or [SYSTEM_APPS]) leaves the other list empty. Loads labels
     * and icons, so call it off the main thread.
     */
    @JvmStatic
    fun getInstalledAppPermissions(context: Context, type: Int = ALL_APPS): List<List<AppDataPermission>> {
        val manager = context.packageManager
        val apps = manager.getInstalledApplications(0)
            .filter { type == ALL_APPS || (type == USER_APPS) == isUserApp(it) }
            .map { AppDataPermission(it.loadLabel(manager).toString(), it.packageName, it.loadIcon(manager), !isUserApp(it)) }
            .sortedBy { it.appName.lowercase() }
        return listOf(apps.filter { !it.isSystem }, apps.filter { it.isSystem })
    }

    /** Like [getInstalledAppPermissions] with every app, but system apps first and user apps last. */
    @JvmStatic
    fun getInstalledApps(context: Context): List<List<AppDataPermission>> =
        getInstalledAppPermissions(context).reversed()
}
