/*
 * Resolves each child of a tree concurrently, puts directories ahead of files, stores the result
 * as the tree's children and then shows them on the main thread. The isRefresh and isInitial flags
 * pass through unchanged to ShowTreeContents.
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
 * listFilesCoroutine(tree, fragment, isRefresh, isInitial)
 * 1. Resolves every child of [tree] in parallel.
 * 2. Stores directories first, then files, each group sorted and reversed, in tree.children.
 * 3. Displays the contents using ShowTreeContents on the main dispatcher.
 */
suspend fun CoroutineScope.listFilesCoroutine(
    tree: FileTree,
    fragment: FileManagerFragment,
    isRefresh: Boolean,
    isInitial: Boolean
) {
    val deferreds = mutableListOf<Deferred<FileTree>>()
    for (child in tree.children) {
        // One async per child in the receiver scope; awaitAll keeps the input order and rethrows
        // the first failure.
        deferreds.add(async { ResolveTreeInfo(child, fragment).resolve() })
    }
    val resolved = deferreds.awaitAll()

    val files = resolved.filter { !it.isDirectory }
    val dirs = resolved.filter { it.isDirectory }

    // Each group is sorted by its own comparator and then reversed, so the element sorted last in
    // a group comes first.
    val sortedFiles = dirs.sortedWith(ByLengthComparator()).reversed().plus(
        files.sortedWith(ByLengthAscComparator()).reversed()
    )


    // Replaced before the UI step so that ShowTreeContents sees the new order.
    tree.children = sortedFiles.toMutableList()

    withContext(Dispatchers.Main) {
        ShowTreeContents(fragment, tree, isRefresh, isInitial).show()
    }
}
