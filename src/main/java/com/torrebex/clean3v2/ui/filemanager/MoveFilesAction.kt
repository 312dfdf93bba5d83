/*
 * Starts a move as a no-argument callback: it shows the progress dialog, then runs the move on the
 * IO dispatcher in the fragment's coroutine scope.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * MoveFilesAction: Encapsulates the logic for moving selected files to a target directory.
 */
class MoveFilesAction(
    private val fragment: FileManagerFragment,
    private val fileNodeList: List<FileTree>,
    private val targetTree: FileTree
) : () -> Unit {

    override fun invoke() {
        // Shown on the calling thread before the work starts; refreshAfterMove dismisses it.
        fragment.scanDialog.showDefault(fragment.childFragmentManager)
        fragment.launch(Dispatchers.IO) {
            moveFilesCoroutine(fileNodeList, fragment, targetTree)
        }
    }
}
