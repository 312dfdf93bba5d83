/*
 * Binds three permission steps to one activity. Requests are delegated to PermissionHelper, and
 * the caller's block runs only on a grant; a refusal does nothing and is not reported back. from
 * builds a new helper on every call and holds the activity, so a helper should be kept no longer
 * than its activity.
 */
package helper

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torrebex.clean3v2.ui.androidtpermission.DataFilePermissionActivity
import permission.PermissionHelper
import settings.SettingsHelper

/** Permission steps a screen runs through its host activity. */
class HostHelper private constructor(private val activity: FragmentActivity) {

    /** Asks for the storage access the app needs; [block] runs only once it is granted. */
    fun requestManageStorage(block: () -> Unit) {
        PermissionHelper.requestManageStorage(activity, null) { granted ->
            if (granted) block()
        }
    }

    /**
     * Opens the guide that shows how to grant a folder in the system picker, and records it as
     * shown so later folder requests skip it.
     */
    fun showGuide() {
        activity.startActivity(Intent(activity, DataFilePermissionActivity::class.java))
        // The flag is recorded when the guide is started, not when the user finishes it, so
        // leaving the guide early still counts as shown.
        SettingsHelper.setDataFolderPrompted(true)
    }

    /** Asks for the runtime [permission]; [block] runs only if it is granted. */
    fun requestPermission(permission: String, block: () -> Unit) {
        PermissionHelper.requestPermissions(activity) {
            addPermission(permission)
            onGranted(block)
        }
    }

    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity): HostHelper = HostHelper(activity)
    }
}
