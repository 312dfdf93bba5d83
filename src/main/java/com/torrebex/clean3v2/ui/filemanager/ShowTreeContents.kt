/*
 * Shows a tree's children in the file list. The empty-state icon appears for a childless tree, and
 * the progress bar is hidden. On a forward open, a hierarchical move with saved state pops its
 * scroll index and selection from the fragment's scroll stack. Otherwise it starts at the top with
 * selection -1. The tree then becomes current, with its path as the subtitle. A back open only
 * notifies the adapter.
 */
package com.torrebex.clean3v2.ui.filemanager

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrebex.clean3v2.entity.FileTree

class ShowTreeContents(
    private val fragment: FileManagerFragment,
    private val tree: FileTree,
    private val isFromBack: Boolean,
    private val isHierarchical: Boolean
) {
    suspend fun show() {
        val binding = fragment.mBinding
        // The binding has a fragment variable of its own; inside run this local is meant.
        val fragment = fragment
        binding.run {
            icon.isVisible = tree.children.isEmpty()
            fragment.mFileAdapter.setItems(mutableListOf<FileTree>())
            fragment.mFileAdapter.setItems(tree.children)
            progress.isGone = true
            if (!isFromBack) {
                val (index, offset) = if (isHierarchical && fragment.scrollStack.isNotEmpty()) {
                    fragment.scrollStack.pop()
                } else {
                    0 to -1
                }
                // The pair's second value sets the selected position, not a scroll offset. The
                // list is scrolled to the index with zero offset.
                fragment.mFileAdapter.setSelectedPosition(offset)
                (listView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, 0)
                fragment.currentTree = tree
                setSubtitleText(tree.getAbsPath())
            } else {
                fragment.mFileAdapter.notifyDataSetChanged()
            }
        }
    }
}
