package opener

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import mime.MimeTypes
import java.io.File

/** Opens files in other apps with ACTION_VIEW, through this app's FileProvider. */
object FileOpener {
    private const val CANNOT_OPEN = "无法打开此类型的文件"

    /**
     * Opens [file] with the app that handles its MIME type.
     *
     * [authority] is the FileProvider authority, "<packageName>.fileprovider" when null or blank.
     * [newTask] starts the viewer in a new task (always so from a non-activity context);
     * [chooser] always asks which app to use. When the type cannot be told from the name, or no
     * app handles it, [onPreOpenIntent] gets the file instead, e.g. to let the user pick a type
     * for [openFileAs]; without it the file is offered as any type.
     */
    @JvmStatic
    fun openFile(
        context: Context,
        file: File,
        authority: String? = null,
        newTask: Boolean = false,
        chooser: Boolean = false,
        onPreOpenIntent: ((File) -> Unit)? = null,
    ) {
        // Directories and missing files stop here, before any URI is built.
        if (!file.isFile) {
            Toast.makeText(context, CANNOT_OPEN, Toast.LENGTH_SHORT).show()
            return
        }
        val type = MimeTypes.fromFileName(file.name)
        if (type == MimeTypes.UNKNOWN && onPreOpenIntent != null) {
            onPreOpenIntent(file)
            return
        }
        val viewType = if (type == MimeTypes.UNKNOWN) "*/*" else type
        // Example: for a.pdf with no PDF viewer installed, start returns false; with a callback
        // the file goes to it, otherwise the toast shows.
        if (!start(context, chooser) { viewIntent(context, file, viewType, authority, newTask) }) {
            if (onPreOpenIntent != null) onPreOpenIntent(file)
            else Toast.makeText(context, CANNOT_OPEN, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens [file] as [mimeType] whatever its name says; the type may use a wildcard subtype,
     * as the type picker's choices do.
     */
    @JvmStatic
    fun openFileAs(context: Context, file: File, mimeType: String, authority: String? = null) {
        if (!start(context, false) { viewIntent(context, file, mimeType, authority, false) }) {
            Toast.makeText(context, CANNOT_OPEN, Toast.LENGTH_SHORT).show()
        }
    }

    private fun viewIntent(context: Context, file: File, type: String, authority: String?, newTask: Boolean): Intent {
        // Example: for package a.b, a null or blank authority becomes a.b.fileprovider.
        val realAuthority = if (authority.isNullOrBlank()) context.packageName + ".fileprovider" else authority
        val uri = FileProvider.getUriForFile(context, realAuthority, file)
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (newTask || context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /** False when no app can view it, or the file lies outside the FileProvider's paths. */
    private fun start(context: Context, chooser: Boolean, buildIntent: () -> Intent): Boolean = try {
        val intent = buildIntent()
        if (chooser) {
            val choose = Intent.createChooser(intent, null)
            // The chooser is its own intent, so it needs its own new-task flag when started from a
            // non-activity context.
            if (context !is Activity) choose.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(choose)
        } else {
            context.startActivity(intent)
        }
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: IllegalArgumentException) {
        false
    }
}
