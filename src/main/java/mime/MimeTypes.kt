/*
 * Maps the extension after the last dot of a file name, lowercased, to a MIME type through the
 * platform MimeTypeMap.
 */
package mime

import android.webkit.MimeTypeMap
import java.util.Locale

/** MIME types from file names. */
object MimeTypes {
    /** The type for unknown extensions; providers keep the display name unchanged for it. */
    const val UNKNOWN = "application/octet-stream"

    /** The MIME type of [fileName]'s extension, e.g. "a.txt" -> "text/plain"; [UNKNOWN] otherwise. */
    @JvmStatic
    fun fromFileName(fileName: String): String {
        val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // A name without a dot, or ending in one, gives an empty extension: "README" and "a." are
        // both UNKNOWN, and "x.tar.gz" is looked up as "gz".
        if (extension.isEmpty()) return UNKNOWN
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: UNKNOWN
    }
}
