/*
 * Queries the device's external MediaStore files table for entries whose MIME type matches given
 * extensions, and publishes the merged result as LiveData. searchDocument runs on the IO
 * dispatcher inside viewModelScope and calls searchByExtension once per suffix. It then posts one
 * combined list, so observers of documents get a single update per search rather than one per
 * extension.
 */
package com.torrebex.clean3v2.ui.documentmanage

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrebex.clean3v2.entity.LocalDocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import provider.TagTitleProvider

class DocumentsManageViewModel(application: Application) : AndroidViewModel(application), TagTitleProvider {
    private val app = application
    val documents = MutableLiveData<List<LocalDocumentFile>>()

    @Suppress("SameParameterValue")
    private fun searchByExtension(extension: String): List<LocalDocumentFile> {
        // If MimeTypeMap does not know the extension, mimeType is null, and the selection below
        // then compares MIME_TYPE with the text null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val documents = mutableListOf<LocalDocumentFile>()

        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.TITLE)  // 获取文件的名称，通常不包括扩展名

        // 按扩展名对应的 MIME 类型筛选
        val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} = '$mimeType'"

        // A null cursor, which query returns when it fails, yields an empty list; use closes the
        // cursor even if a column lookup throws.
        val cursor: Cursor? = app.applicationContext.contentResolver.query(uri, projection, selection, null, null)
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val fileName = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                val filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))

                documents.add(LocalDocumentFile(id, fileName, filePath, size))
            }
        }
        return documents
    }

    fun searchDocument(suffixList: Array<out String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<LocalDocumentFile>()
            suffixList.forEach {
                result.addAll(searchByExtension(it))
            }
            // postValue is required because this runs on an IO thread. Results are not
            // deduplicated, so passing doc twice lists the same files twice.
            documents.postValue(result)
        }
    }
}
