/*
 * Closes the progress dialog and reopens the current tree; if none is set, only the dialog closes.
 */
package com.torrebex.clean3v2.ui.filemanager

/**
 * refreshAfterMove: Dismisses the scan dialog and refreshes the current directory after a move operation.
 */
suspend fun refreshAfterMove(fragment: FileManagerFragment) {
    fragment.scanDialog.dismissIfShowing()
    fragment.currentTree?.let { fragment.openTree(it, -1, false) }
}
