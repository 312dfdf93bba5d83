/*
 * Shows a short toast through the host activity and returns it; the move code calls it inside
 * withContext(Dispatchers.Main).
 */
package com.torrebex.clean3v2.ui.filemanager

import android.widget.Toast

/**
 * showDangerousWarningToast: Displays a warning toast when dangerous files are detected.
 */
suspend fun showDangerousWarningToast(fragment: FileManagerFragment): Toast {
    val toast = Toast.makeText(
        fragment.hostActivity,
        "选择目标包含重要文件夹，重要文件将不会移动",
        Toast.LENGTH_SHORT
    )
    toast.show()
    return toast
}
