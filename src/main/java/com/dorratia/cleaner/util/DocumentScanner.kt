package com.dorratia.cleaner.util

import android.content.Context
import android.provider.MediaStore
import com.dorratia.cn3.bean.DocumentFileBean
import java.io.File

/**
 * Finds the documents of one MIME type in the media store.
 */
class DocumentScanner {
    companion object {
        fun scan(context: Context, mime: String): List<DocumentFileBean> {
            val result = mutableListOf<DocumentFileBean>()
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE)
            context.contentResolver.query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + " = ?", arrayOf(mime), null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    val file = File(path)
                    if (file.exists()) result.add(DocumentFileBean(file.name, path, cursor.getLong(1)))
                }
            }
            return result
        }

        fun formatFileSize(size: Long): String = FileSizeFormatter.formatSize(size)
    }
}
