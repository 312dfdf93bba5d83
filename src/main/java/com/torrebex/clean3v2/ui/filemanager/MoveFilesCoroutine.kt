/*
 * Moves a selection into a target directory. Entries flagged inDangerous are skipped and a toast
 * is shown. The rest are removed from the application's cached file list and from their parents,
 * then copied and deleted concurrently. Once all jobs end, the fragment is refreshed on the main
 * thread.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.entity.FileTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * moveFilesCoroutine(fileNode, fragment, targetTree)
 * Moves the selected entries that are not inside important folders into [targetTree],
 * then refreshes the current directory on the main thread.
 */
suspend fun CoroutineScope.moveFilesCoroutine(fileNode: List<FileTree>, fragment: FileManagerFragment, targetTree: FileTree) {
    // Branch: if selected item contains dangerous paths (inDangerous), show a Toast warning
    val jobs = mutableListOf<Deferred<Unit>>()
    // A set, so the list subtraction below drops every occurrence of a flagged entry.
    val dangerousOnes = fileNode.filter { it.inDangerous }.toSet()

    if (dangerousOnes.isNotEmpty()) {
        // switch to main and show toast; do not return, continue moving non-dangerous ones
        withContext(Dispatchers.Main) {
            showDangerousWarningToast(fragment)
        }
    }

    // Keep only non-dangerous selections for actual move
    val fileTreeList = fileNode - dangerousOnes
    // Filtering happens on this local copy; the shared property is reassigned only after
    // duplicates are removed.
    val fileTreeSetAll = CleanerApplication.fileTrees.toMutableList()
    // entries of the application's file list whose path matches a selection (case-insensitive)
    // are taken out of that list; each selection leaves the disk once it has been copied
    val newPathsLower = fileTreeList.map { it.file.absolutePath.lowercase() }
    // Example: selecting /A/b.txt matches a cached entry whose lowercasePath is /a/b.txt.
    val duplicates = fileTreeSetAll.filter { it.lowercasePath in newPathsLower }
    fileTreeSetAll.removeAll(duplicates)
    duplicates.forEach { f: FileTree ->
        f.reduceLength(f.length)
        f.parent?.children?.remove(f)
    }
    CleanerApplication.fileTrees = fileTreeSetAll

    fileTreeList.forEach { fileNodes ->
        if (fileNodes.getAbsPath().lowercase() != targetTree.getAbsPath().lowercase()) {
            jobs.add(async {
                copyAndDeleteFile(fileNodes, fragment, targetTree)
            })
        }
    }
    // Wait for all copy jobs to finish, then refresh
    jobs.awaitAll()

    // Reached only after every copy job completes; refreshAfterMove touches the dialog and views,
    // so it runs on Main.
    withContext(Dispatchers.Main){
        refreshAfterMove(fragment)
    }

}
