/*
 * Maps a file's extension to a MIME type and opens the file through a FileProvider content URI
 * with a read grant. It hands files with unknown types to a callback and shows a toast when no app
 * can open the file.
 */
package com.dorratia.cn3.util.format

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v4.content.FileProvider
import com.dorratia.base.util.ToastUtil
import com.dorratia.cleaner.util.ApkIconUtil
import com.dorratia.cleaner.util.MimeUtil
import com.dorratia.cn3.AppConfig
import java.io.File

/**
 * Opens a file with the app the system has for its type (through the FileProvider), asks the
 * caller for a type when its extension has none, and gives an APK file's icon.
 */
object OpenFilTypeUtil {
    fun openFile(context: Context, file: File, onUnknownType: (File) -> Unit) {
        val mimeType = MimeUtil.getMimeType(file.extension)
        // A type that is null or empty, as for a file without an extension, goes to the callback,
        // which can then call setMimeType with a type it picked.
        if (mimeType.isNullOrEmpty()) onUnknownType(file) else setMimeType(context, file, mimeType)
    }

    fun setMimeType(context: Context, file: File, mimeType: String) {
        // The file must lie under a path declared for this provider authority, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, AppConfig.fileProviderAuthority, file)
        try {
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without a
            // storage permission of its own.
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            // When no app handles the type, the method shows a toast instead of letting the
            // exception escape.
            ToastUtil.show(context, "无法打开此类型的文件")
        }
    }

    fun getIcon(context: Context, path: String): Drawable? = ApkIconUtil.loadApkIcon(context, path)
}
