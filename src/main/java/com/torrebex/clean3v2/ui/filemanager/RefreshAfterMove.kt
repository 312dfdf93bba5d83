package com.torrebex.clean3v2.ui.filemanager

/**
 * refreshAfterMove: Dismisses the scan dialog and refreshes the current directory after a move operation.
 */
suspend fun refreshAfterMove(fragment: FileManagerFragment) {
    fragment.scanDialogOf().dismissIfShowing()
    fragment.currentTreeOf()?.let { fragment.openTreeAt(it, -1, false) }
}
