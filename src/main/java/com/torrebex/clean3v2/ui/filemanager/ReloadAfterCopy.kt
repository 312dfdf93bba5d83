/*
 * After copying, closes the scan dialog and reopens the current tree as a refresh; currentTree
 * must be set.
 */
package com.torrebex.clean3v2.ui.filemanager

class ReloadAfterCopy(
    private val fragment: FileManagerFragment
) {
    fun reload() {
        fragment.scanDialog.dismiss()
        val currentTree = fragment.currentTree!!
        fragment.openTree(currentTree, isRefresh = true)
    }
}
