/*
 * Refreshes the current tree after deletion, then opens the tree that is current after that
 * refresh again with no selection. currentTree must be non-null at the start.
 */
package com.torrebex.clean3v2.ui.filemanager

class ReloadAfterDelete(
    private val fragment: FileManagerFragment
) {
    fun reload() {
        val currentTree = fragment.currentTree!!
        fragment.openTree(currentTree, isRefresh = true)
        fragment.currentTree?.let {
            // Position -1 leaves nothing selected.
            fragment.openTree(it, position = -1)
        }
    }
}
