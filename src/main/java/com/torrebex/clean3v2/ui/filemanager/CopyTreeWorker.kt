/*
 * Copies one tree into the target with the tree's own copyTo, passing the fragment's host
 * activity.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.clean3v2.entity.FileTree

class CopyTreeWorker(
    private val tree: FileTree,
    private val target: FileTree,
    private val fragment: FileManagerFragment
) {
    fun copy() {
        tree.copyTo(fragment.hostActivity, target)
    }
}
