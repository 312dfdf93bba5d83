/*
 * Tests call install(), which clears FileProvider's cache and registers the provider under the
 * media authority. They then seed files with add, which writes real bytes so that deletes show on
 * disk. query runs against the one in-memory table with the caller's selection, adding a MIME
 * filter for audio URIs. delete looks up the row's path by id, removes the file, then the row; ids
 * lists the row ids present.
 */
package com.torrebex.clean3v2

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import java.io.File

/**
 * What a device's media provider does for the "media" authority, on one table: queries of
 * external/file and external/audio/media (the latter only audio/ types), and a delete by row id
 * that also deletes the row's file. Robolectric has no media provider.
 */
class MediaStoreRows : ContentProvider() {
    /**
     * The database is created in onCreate, so it is ready before any query or add.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) gives an in-memory database, so each provider instance starts with an empty
        // table and keeps nothing on disk.
        db = SQLiteDatabase.create(null)
        // add never sets duration, artist, album or year, so those columns stay null.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, title TEXT, " +
            "_display_name TEXT, _size INTEGER, date_modified INTEGER, duration INTEGER, artist TEXT, album TEXT, year TEXT)")
        return true
    }

    /** Writes [size] bytes to [file] and adds its row; gives the row id. */
    fun add(file: File, mime: String, size: Int, modifiedSec: Long = 0): Long {
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        // insert returns the new _id, or -1 on failure, and add hands that back unchanged.
        return db.insert("files", null, ContentValues().apply {
            put("_data", file.path); put("mime_type", mime); put("title", file.nameWithoutExtension)
            put("_display_name", file.name); put("_size", size); put("date_modified", modifiedSec)
        })
    }

    /**
     * Reads until moveToNext is false; use closes the cursor even if reading throws.
     */
    fun ids(): List<Long> = db.rawQuery("SELECT _id FROM files", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
    }

    /**
     * Example: selection "_size > 0" on an audio URI becomes "(_size > 0) AND (mime_type LIKE
     * 'audio/%')". With neither present, ifEmpty gives null and every row is returned. Grouping
     * and having are always null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?,
                       sortOrder: String?) = db.query("files", projection,
        listOfNotNull(selection, "mime_type LIKE 'audio/%'".takeIf { "audio" in uri.pathSegments })
            .joinToString(" AND ") { "($it)" }.ifEmpty { null }, args, null, null, sortOrder)

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // The id is the URI's last segment, so a URI ending in 5 targets row 5. selection and args
        // are not used.
        val id = uri.lastPathSegment!!
        // The file is deleted before the row, and only when a row with that id exists.
        db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(id)).use { if (it.moveToNext()) File(it.getString(0)).delete() }
        // Returns the number of rows removed, 0 for an unknown id.
        return db.delete("files", "_id = ?", arrayOf(id))
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * setupContentProvider creates the provider, runs its onCreate and registers it for the
         * media authority.
         */
        fun install(): MediaStoreRows {
            // FileProvider keeps its roots per process, from the storage root Robolectric gives the
            // first test; each test has its own.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
                .let { (it.get(null) as MutableMap<*, *>).clear() }
            return Robolectric.setupContentProvider(MediaStoreRows::class.java, "media")
        }
    }
}
