/*
 * Decides whether the app holds storage access and asks for it. Below API 30 it uses a runtime
 * request built with PermissionRequest. From API 30 it opens the all-files access settings screen
 * and checks the access again when that screen returns. The fragment overloads and the extension
 * functions only take the fragment's activity and pass on to the activity versions.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import util.PermissionChecker
import util.currentApplication

/** Runtime permissions and the storage access the app needs to manage files. */
object PermissionHelper {
    /**
     * Both entries must be held below API 30. The same list is checked in isManageStorageGranted
     * and requested in requestManageStorage.
     */
    private val legacyStorage = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Whether the app may manage the shared storage: all-files access from Android 11 (API 30),
     * read and write storage permission below it.
     */
    @JvmStatic
    fun isManageStorageGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above only this grant counts; the READ and WRITE storage permissions
            // are not checked at all.
            Environment.isExternalStorageManager()
        } else {
            val app = currentApplication()
            legacyStorage.all { PermissionChecker.hasPermission(app, it) }
        }

    /**
     * Asks for the access of [isManageStorageGranted] and tells [onResult] whether it is held
     * afterwards. From API 30 this opens the all-files access screen ([settingsIntent] when given,
     * else this app's own page, else the general list); below it the storage permissions are
     * requested.
     */
    @JvmStatic
    fun requestManageStorage(activity: FragmentActivity, settingsIntent: Intent? = null, onResult: (Boolean) -> Unit) {
        // When the access is already held, onResult(true) runs at once on the calling thread, and
        // no dialog or screen opens.
        if (isManageStorageGranted()) {
            onResult(true)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // No rationale or permanent-denial handler is set, so every denied outcome falls back
            // to onDenied and reports false.
            requestPermissions(activity) {
                permissions(legacyStorage)
                onGranted { onResult(true) }
                onDenied { onResult(false) }
            }
            return
        }
        // The screens are ordered by preference. listOfNotNull drops a null settingsIntent, which
        // leaves the two system screens.
        val screens = listOfNotNull(
            settingsIntent,
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)),
            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        )
        // The callback ignores how the screen closed and reads the access again. Only the grant
        // actually held on return decides the result.
        PermissionFragment.openForResult(activity, screens) { onResult(isManageStorageGranted()) }
    }

    /** [requestManageStorage] from a fragment (its activity asks). */
    @JvmStatic
    fun request(fragment: Fragment, onResult: (Boolean) -> Unit) {
        requestManageStorage(fragment.requireActivity(), null, onResult)
    }

    /** Requests runtime permissions, set up with [block]; see [PermissionRequest]. */
    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, block: PermissionRequest.() -> Unit) {
        // The block only records permissions and handlers, so the request starts after the whole
        // block has run.
        PermissionRequest().apply(block).start(activity)
    }

    /** [requestPermissions] from a fragment (its activity asks). */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, block: PermissionRequest.() -> Unit) {
        requestPermissions(fragment.requireActivity(), block)
    }

    /** Opens the system's details page of [packageName], where its permissions can be changed. */
    @JvmStatic
    fun openAppDetails(context: Context, packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task, or the framework throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens this app's own details page, to grant or revoke its permissions by hand. */
    @JvmStatic
    fun grant(activity: Activity) {
        openAppDetails(activity, activity.packageName)
    }
}
