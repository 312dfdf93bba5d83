/*
 * Builds folder-picker intents for Android/data and its package folders and persists the grants
 * the picker returns. It also maps java.io.File paths to DocumentFile objects through those
 * grants, and back again. Everything keys on external-storage document ids such as
 * primary:Android/data/pkg: documentIdOf turns a path into one, treeUri and buildDocumentUri wrap
 * it, and toFile reverses the mapping. A grant counts only when it is persisted with read access.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Access to Android/data through the storage access framework. From Android 11 the folder (and
 * from Android 13 each package folder in it) can only be read after the user picks it in the
 * system folder picker; the grant is then kept as a persisted uri permission.
 */
object AppDataAccess {
    /**
     * getDocumentFile skips grants from any provider other than this one.
     */
    private const val AUTHORITY = "com.android.externalstorage.documents"
    /**
     * The document id of the storage root is this prefix alone.
     */
    private const val PRIMARY = "primary:"
    private const val DATA_DOCUMENT_ID = PRIMARY + "Android/data"
    private const val RW_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    private fun packageDocumentId(packageName: String) = "$DATA_DOCUMENT_ID/$packageName"

    /**
     * buildTreeDocumentUri escapes the id, so primary:Android/data becomes a tree uri ending in
     * primary%3AAndroid%2Fdata.
     */
    private fun treeUri(documentId: String): Uri =
        DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId)

    /** A folder picker for [documentId] that asks for a lasting read/write grant. */
    private fun openTreeIntent(documentId: String) = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
        // PERSISTABLE lets takePersistableUriPermission keep the grant, and PREFIX extends the
        // grant to every document below the picked folder.
        addFlags(
            RW_FLAGS or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        // EXTRA_INITIAL_URI exists from API 26; older pickers open at their default place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(AUTHORITY, documentId))
        }
    }

    /** The picker opened at Android/data (Android 11 and 12 grant the whole folder). */
    @JvmStatic
    fun buildDataDirIntent(): Intent = openTreeIntent(DATA_DOCUMENT_ID)

    /** The picker opened at Android/data/<packageName> (Android 13 grants one package folder). */
    @JvmStatic
    fun buildPackageDirIntent(packageName: String): Intent = openTreeIntent(packageDocumentId(packageName))

    /** Keeps the grant of a picked folder across restarts; false when the uri carries none. */
    @JvmStatic
    fun takePersistableUriPermission(context: Context, uri: Uri, flags: Int = RW_FLAGS): Boolean = try {
        // Masked because the resolver accepts only read and write mode flags, while the picker's
        // result flags may also carry the persistable bit.
        context.contentResolver.takePersistableUriPermission(uri, flags and RW_FLAGS)
        true
    } catch (e: SecurityException) {
        // Thrown when no persistable grant exists for the uri, so nothing is kept.
        false
    }

    private fun hasGrant(context: Context, vararg documentIds: String): Boolean {
        val wanted = documentIds.map { treeUri(it).toString() }
        // Matches without regard to case, and only grants with read access count.
        return context.contentResolver.persistedUriPermissions.any { permission ->
            permission.isReadPermission && wanted.any { it.equals(permission.uri.toString(), ignoreCase = true) }
        }
    }

    /** Whether the whole Android/data folder has been granted. */
    @JvmStatic
    fun hasDataDirAccess(context: Context): Boolean = hasGrant(context, DATA_DOCUMENT_ID)

    /** Whether Android/data/<packageName> can be read: its own grant or the whole folder's. */
    @JvmStatic
    fun hasPackageDirAccess(context: Context, packageName: String): Boolean =
        hasGrant(context, packageDocumentId(packageName), DATA_DOCUMENT_ID)

    /**
     * The document for [file] under a granted folder (one that contains it), or null when the
     * file is outside the primary storage or no granted folder covers it.
     */
    @JvmStatic
    fun getDocumentFile(context: Context, file: File): DocumentFile? {
        val documentId = documentIdOf(file) ?: return null
        for (permission in context.contentResolver.persistedUriPermissions) {
            val uri = permission.uri
            // Only read tree grants of this provider can cover a file. getTreeDocumentId would
            // throw on a plain document uri.
            if (!permission.isReadPermission || uri.authority != AUTHORITY || uri.pathSegments.firstOrNull() != "tree") {
                continue
            }
            val treeId = DocumentsContract.getTreeDocumentId(uri)
            // The added slash stops a grant of primary:Android/data from matching
            // primary:Android/data2.
            if (documentId.equals(treeId, ignoreCase = true) || documentId.startsWith("$treeId/", ignoreCase = true)) {
                // The tree's own spelling is kept for its part of the id.
                val childId = treeId + documentId.substring(treeId.length)
                // For example, file id primary:Android/data/pkg/cache under tree
                // primary:Android/data gives that same child id. The first matching grant in
                // persisted order wins.
                return DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(uri, childId))
            }
        }
        return null
    }

    /** The external storage document id of a file under the primary storage, e.g. "primary:Android/data". */
    private fun documentIdOf(file: File): String? {
        val root = Environment.getExternalStorageDirectory().absolutePath
        val path = file.absolutePath.trimEnd('/')
        return when {
            path == root -> PRIMARY
            // The slash check keeps /storage/emulated/01 from counting as a path under
            // /storage/emulated/0.
            path.startsWith("$root/") -> PRIMARY + path.substring(root.length + 1)
            else -> null
        }
    }

    /** The java.io.File path a storage document stands for (primary storage or /storage/<volume>). */
    @JvmStatic
    fun toFile(documentFile: DocumentFile): File {
        val uri = documentFile.uri
        // A file uri already holds the path; a null path gives File("").
        if (uri.scheme == "file") return File(uri.path.orEmpty())
        val documentId = try {
            DocumentsContract.getDocumentId(uri)
        } catch (e: IllegalArgumentException) {
            // getDocumentId rejects a tree uri that names no document, so the tree's own id is
            // used instead.
            DocumentsContract.getTreeDocumentId(uri)
        }
        val volume = documentId.substringBefore(':')
        val relative = documentId.substringAfter(':', "")
        // For example, ABCD-1234:DCIM maps to /storage/ABCD-1234/DCIM, and primary:Download maps
        // to Download under the storage root. An id without a colon leaves the relative part
        // empty, and the base alone is returned.
        val base = if (volume.equals("primary", ignoreCase = true)) {
            Environment.getExternalStorageDirectory()
        } else {
            File("/storage/$volume")
        }
        return if (relative.isEmpty()) base else File(base, relative)
    }
}
