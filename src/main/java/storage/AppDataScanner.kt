package storage

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import util.AppDataAccess
import java.io.File

/** The app folders under Android/data that the granted Android/data tree lets this app see. */
object AppDataScanner {
    /** The package folders of Android/data (named by package); empty without the grant. */
    @JvmStatic
    fun listAppDataDirs(context: Context): List<DocumentFile> =
        AppDataAccess.getDocumentFile(context, File(StoragePaths.getAndroidDataPath()))
            ?.listFiles()
            ?.filter { it.isDirectory }
            ?: emptyList()
}
