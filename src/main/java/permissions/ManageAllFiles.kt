/*
 * All-files access checks that count any device below API 30 as granted.
 * PermissionHelper.isManageStorageGranted differs: there it needs the read and write storage
 * permissions.
 */
package permissions

import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import permission.PermissionHelper

/** Whether all-files access is held; before Android 11 (API 30) there is none to grant. */
fun hasManageAllFilesPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

/** Opens the all-files access screen and reports whether the access is held on return. */
fun FragmentActivity.requestManageAllFilesPermission(onResult: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // Below API 30 nothing is asked, and the callback runs at once with true.
        onResult(true)
    } else {
        PermissionHelper.requestManageStorage(this, null, onResult)
    }
}
