/*
 * Moves one entry into targetTree by copying it first, then deleting the original.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree

/**
 * copyAndDeleteFile: Copies a single file to the destination and removes the original file.
 */
suspend fun copyAndDeleteFile(
    fileNode: FileTree,
    fragment: FileManagerFragment,
    targetTree: FileTree
) {
    fileNode.copyTo(fragment.hostActivity, targetTree)
    // Runs only after copyTo returns without throwing.
    fileNode.deleteFile(fragment.hostActivity)
}
