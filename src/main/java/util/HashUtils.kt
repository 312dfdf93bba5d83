/*
 * Computes a file's message digest as lower-case hex by streaming it through MessageDigest in 8 KB
 * chunks, turning any failure into null.
 */
package util

import java.io.File
import java.security.MessageDigest

/** File digests for the virus lookup. */
object HashUtils {
    /**
     * The lower-case hex digest of the file at [path] under [algorithm] ("SHA-1", "SHA-256", ...);
     * null when the file cannot be read or the algorithm is unknown.
     */
    @JvmStatic
    fun getFileHash(path: String, algorithm: String): String? = try {
        val digest = MessageDigest.getInstance(algorithm)
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two hex digits, so SHA-1's 20 bytes give 40 characters.
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}
