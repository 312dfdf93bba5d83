/*
 * Shortcuts that hand the receiver, or the fragment's activity, to PermissionHelper; they add no
 * logic of their own.
 */
package permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Requests runtime permissions from this activity; see [PermissionRequest]. */
fun FragmentActivity.requestPermissions(block: PermissionRequest.() -> Unit) {
    PermissionHelper.requestPermissions(this, block)
}

/** Asks for the storage access the app needs ([PermissionHelper.requestManageStorage]). */
fun Fragment.requestPermission(onResult: (Boolean) -> Unit) {
    PermissionHelper.requestManageStorage(requireActivity(), null, onResult)
}

/** Whether the storage access of [requestPermission] is held. */
fun isGranted(): Boolean = PermissionHelper.isManageStorageGranted()
