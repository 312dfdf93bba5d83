/*
 * Returns an asset's whole text, read through a buffered UTF-8 reader that is closed after use.
 */
package utils

import android.content.Context
import java.io.IOException

/** Reads bundled files from src/main/assets. */
object AssetReader {
    /** The asset's text (UTF-8); an empty string when it is missing or unreadable. */
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        ""
    }
}
