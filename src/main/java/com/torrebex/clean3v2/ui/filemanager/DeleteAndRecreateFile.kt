/*
 * Hands one entry to deleteFileAndRecreate with the fragment's host activity; replaceFileCoroutine
 * calls it once per selected entry.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree

/**
 * deleteAndRecreateFile: Deletes a file and immediately recreates it as an empty shell.
 */
suspend fun deleteAndRecreateFile(
    fileNode: FileTree,
    fragment: FileManagerFragment
) {
    fileNode.deleteFileAndRecreate(fragment.hostActivity)
}
