/*
 * Deletes and recreates each selected entry concurrently, then refreshes the file list on the main
 * thread.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * replaceFileCoroutine(fileNode, fragment)
 * Deletes and recreates every entry of [fileNode] in parallel,
 * then refreshes the current directory on the main thread.
 */
suspend fun CoroutineScope.replaceFileCoroutine(
    fileNode: List<FileTree>,
    fragment :FileManagerFragment
) {
    val jobs = mutableListOf<Deferred<Unit>>()
    fileNode.forEach {
        // Children of the receiver scope, so they share its dispatcher and cancellation.
        jobs.add(async {
            deleteAndRecreateFile(it, fragment)
        })
    }
    // If any job throws, awaitAll rethrows and the refresh below does not run.
    jobs.awaitAll()
    withContext(Dispatchers.Main){
        refreshAfterReplace(fragment)
    }


}
