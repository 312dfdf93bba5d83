/*
 * Copies each selected tree into the target at the same time, skipping any tree whose path equals
 * the target's path ignoring case. When all copies finish, it reloads the current listing on the
 * main thread.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class CopyFilesWorker(
    private val trees: List<FileTree>,
    private val target: FileTree,
    private val fragment: FileManagerFragment
) {
    suspend fun run(scope: CoroutineScope) {
        // The sequence becomes a list before awaitAll, so every async copy starts before any copy
        // is awaited.
        trees
            .asSequence()
            .filter { it.getAbsPath().lowercase() != target.getAbsPath().lowercase() }
            .map { tree ->
                scope.async {
                    CopyTreeWorker(tree, target, fragment).copy()
                }
            }
            .toList()
            .awaitAll()
        withContext(Dispatchers.Main) {
            ReloadAfterCopy(fragment).reload()
        }
    }
}
