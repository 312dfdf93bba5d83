/*
 * Deletes the chosen files and refreshes the listing on the main thread. Entries in
 * CleanerApplication.fileTrees whose lowercase path matches a chosen file are removed from a copy
 * of that list and handed to FileDeleter. Each is then detached from its parent with its length
 * subtracted, and the copy replaces the global list.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.entity.FileTree
import cleaner.FileDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFilesWorker(
    private val files: List<FileTree>,
    private val fragment: FileManagerFragment
) {
    suspend fun run() {
        val packageDataList = CleanerApplication.fileTrees.toMutableList()
        val absPaths = files.map { it.file.absolutePath.lowercase() }
        // A chosen file with no matching entry in the global list is not deleted.
        val deleteList = packageDataList.filter { it.lowercasePath in absPaths }
        packageDataList.removeAll(deleteList)
        FileDeleter.instance.delete(deleteList, fragment.hostActivity, null)
        deleteList.forEach {
            it.reduceLength(it.length)
            val parent = it.parent
            if (parent != null) {
                parent.children?.remove(it)
            }
        }
        CleanerApplication.fileTrees = packageDataList
        withContext(Dispatchers.Main) {
            ReloadAfterDelete(fragment).reload()
        }
    }
}
