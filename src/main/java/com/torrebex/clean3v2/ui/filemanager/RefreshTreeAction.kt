/*
 * Reopens the fragment's current tree as a refresh; currentTree must be non-null or the !! throws.
 */
package com.torrebex.clean3v2.ui.filemanager

class RefreshTreeAction(
    private val fragment: FileManagerFragment
) : () -> Unit {
    override operator fun invoke() {
        val currentTree = fragment.currentTree!!
        fragment.openTree(currentTree, isRefresh = true)
    }
}
