/*
 * Dialog callback that asks the fragment for permission. When the request returns, it runs the
 * granted action only if isGranted reports that the permission is held.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.content.DialogInterface
import permission.isGranted
import permission.requestPermission

class PermissionRequestAction(
    private val fragment: FileManagerFragment,
    private val granted: () -> Unit
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.requestPermission { invokeIfGranted(granted, it) }
    }

    private companion object {
        // The callback's result is not used; the permission state is queried again.
        @JvmStatic
        fun invokeIfGranted(granted: () -> Unit, granted2: Boolean) {
            // A denied or dismissed request runs nothing.
            if (isGranted()) {
                granted()
            }
        }
    }
}
