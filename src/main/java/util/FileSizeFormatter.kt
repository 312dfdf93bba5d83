/*
 * Turns byte counts and timestamps into display text and moves documents reached through
 * DocumentFile. needsDocumentFile decides whether a path must take the DocumentFile route.
 * documentExists, copyDocumentToFile and deleteDocument then work on DocumentFile objects. format
 * and formatTime are independent helpers.
 */
package util

import android.content.Context
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import storage.StoragePaths
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Byte sizes and times as text, plus the file operations that go through the storage access
 * framework (DocumentFile) where java.io.File cannot reach.
 */
object FileSizeFormatter {
    /**
     * Unit suffixes by power of 1024; the loop stops at the last one, so 2048 TB prints as
     * "2048TB".
     */
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** A byte count as text in 1024 steps, e.g. 0 -> "0B", 1536 -> "1.5KB", 150 MB -> "150MB". */
    @JvmStatic
    fun format(size: Long): String {
        if (size <= 0L) return "0B"
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        // Below 1024 the exact integer is printed, e.g. 512 gives "512B" rather than "512.0B".
        if (unit == 0) return "${size}B"
        // Values of 100 or more drop the decimal: 157286400 bytes divides twice to 150.0 and
        // prints "150MB", while 1536 gives 1.5 and "1.5KB".
        val pattern = if (value >= 100) "%.0f%s" else "%.1f%s"
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, pattern, value, units[unit])
    }

    /** A time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Copies a document to [target]: a file's bytes, or a folder with all its children. The
     * target's parent folder must exist.
     */
    @JvmStatic
    fun copyDocumentToFile(document: DocumentFile, context: Context, target: File) {
        if (document.isDirectory) {
            if (!target.exists()) target.mkdirs()
            // A single-uri document cannot list its children; only its folder is made.
            val children = try {
                document.listFiles()
            } catch (e: UnsupportedOperationException) {
                emptyArray<DocumentFile>()
            }
            // Children without a name are skipped; each other child recurses with a same-named
            // target inside this folder.
            children.forEach { child ->
                copyDocumentToFile(child, context, File(target, child.name ?: return@forEach))
            }
            return
        }
        // When the provider gives no stream, nothing is written and the target file is not
        // created.
        val input = context.contentResolver.openInputStream(document.uri) ?: return
        input.use { source ->
            target.outputStream().use { source.copyTo(it) }
        }
    }

    /** Deletes a document (a folder with its contents); false when the provider refuses. */
    @JvmStatic
    fun deleteDocument(document: DocumentFile): Boolean = document.exists() && document.delete()

    /** Whether [file] exists as a document under a folder the user has granted. */
    @JvmStatic
    fun documentExists(file: File): Boolean =
        AppDataAccess.getDocumentFile(currentApplication(), file)?.exists() == true

    /**
     * Whether [path] must be handled as a DocumentFile: from Android 11 on, paths under
     * Android/data and Android/obb cannot be reached with java.io.File.
     */
    @JvmStatic
    fun needsDocumentFile(path: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        val lower = path.lowercase(Locale.ROOT)
        // Matches case-insensitively on a whole path segment: the restricted root itself or
        // anything under "root/", but not a sibling name that merely starts with the same letters.
        return listOf(StoragePaths.primaryRestrictedPath(), StoragePaths.secondaryRestrictedPath())
            .map { it.lowercase(Locale.ROOT) }
            .any { lower == it || lower.startsWith("$it/") }
    }
}
