/*
 * Builds absolute paths under the primary external storage, against which rule placeholders and
 * restricted folders are resolved. dangerousDirs returns a new list of File objects on each call,
 * for example /storage/emulated/0/DCIM for the camera folder. primaryRestrictedPath and
 * getAndroidDataPath give the same Android/data path. publicDataPath only passes
 * AppConstant.PUBLIC_DATA on.
 */
package storage

import android.os.Environment
import constant.AppConstant
import java.io.File

/** Well-known directories of the primary external storage, as absolute paths. */
object StoragePaths {
    /**
     * A getter, not a stored value, so Environment is asked again on every use.
     */
    private val root: File
        get() = Environment.getExternalStorageDirectory()

    /** The external storage root, e.g. /storage/emulated/0. */
    @JvmStatic
    val rootPath: String
        get() = root.absolutePath

    /** What the PUBLIC_DATA placeholder of a rule stands for: the current [AppConstant.PUBLIC_DATA]. */
    @JvmStatic
    fun publicDataPath(): String = AppConstant.PUBLIC_DATA

    /** What the PUBLIC_LOCATION placeholder of a rule stands for: the storage root. */
    @JvmStatic
    fun publicLocationPath(): String = root.absolutePath

    /** Android/data: from Android 11 other apps' folders in it need a separate grant. */
    @JvmStatic
    fun primaryRestrictedPath(): String = File(root, "Android/data").absolutePath

    /** Android/obb, restricted like [primaryRestrictedPath] from Android 11. */
    @JvmStatic
    fun secondaryRestrictedPath(): String = File(root, "Android/obb").absolutePath

    /** The real Android/data directory, as the scanned trees name it. */
    @JvmStatic
    fun getAndroidDataPath(): String = File(root, "Android/data").absolutePath

    /**
     * System-managed folders that must be cleaned with care: Android and its data/obb/media
     * folders, and the standard shared folders (camera, pictures, downloads, documents).
     */
    @JvmStatic
    fun dangerousDirs(): List<File> = listOf(
        "Android",
        "Android/data",
        "Android/obb",
        "Android/media",
        Environment.DIRECTORY_DCIM,
        Environment.DIRECTORY_PICTURES,
        Environment.DIRECTORY_DOWNLOADS,
        Environment.DIRECTORY_DOCUMENTS,
    ).map { File(root, it) }
}
