/*
 * Closes the progress dialog, hides the extra actions and relists the current tree as an initial
 * load.
 */
package com.torrebex.clean3v2.ui.filemanager

/**
 * refreshAfterReplace: Dismisses the scan dialog and reloads the current directory after a replace operation.
 */
suspend fun refreshAfterReplace(fragment: FileManagerFragment) {
    fragment.scanDialog.dismissIfShowing()
    fragment.setMoreActionsVisible(false)
    // currentTree must be set here; the !! throws otherwise.
    fragment.listFiles(fragment.currentTree!!, isInitial = true)
}
