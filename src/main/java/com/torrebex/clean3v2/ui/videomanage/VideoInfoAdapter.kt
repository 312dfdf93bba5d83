/*
 * Shows video files grouped under headers in a RecyclerView list, where each group can be expanded
 * or collapsed and both groups and files can be checked. setGroups stores the groups, and
 * rebuildItems flattens them into the adapter's list while recording the positions that each
 * group's header and visible children occupy. toggleGroup and both check-mark listeners look up
 * those positions through findRangeForPosition, so the ranges must be rebuilt every time the list
 * is. Checking a header copies its state to all its children, and checking a file recomputes its
 * header's state. Each check change reports the summed size of checked files to the optional
 * listener.
 */
package com.torrebex.clean3v2.ui.videomanage

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerVideoGroupBinding
import com.torrebex.clean3v2.databinding.RecyclerVideoInfoBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.VideoCleanGroup
import com.torrebex.clean3v2.ui.fullscan.FullScanAdapter
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseMultiLayoutAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder
import util.FileSizeFormatter
import model.ListItem

class VideoInfoAdapter : BaseMultiLayoutAdapter() {

    /**
     * Source groups in display order; a group's index here matches the index of its range in
     * expandedIndexRanges, which toggleGroup relies on.
     */
    private var groups: List<VideoCleanGroup> = arrayListOf()
    // first and last adapter position of every group (header plus visible children)
    private val expandedIndexRanges = arrayListOf<Pair<Int, Int>>()
    private var selectionListener: FullScanAdapter.SizeChangeListener? = null

    init {
        registerLayout(100, R.layout.recycler_video_info)
        registerLayout(1, R.layout.recycler_video_group)
    }

    /**
     * Reads each group's children rather than the visible rows, so checked files of collapsed
     * groups are included too.
     */
    fun getCheckedChildren() = items()
        .flatMap {
            if (it !is VideoCleanGroup) {
                emptyList()
            } else {
                it.children.filter { e -> e.checked }
            }
        }


    fun setGroups(list: List<VideoCleanGroup>) {
        this.groups = list
        rebuildItems()
    }

    /**
     * Throws NoSuchElementException when p falls outside every range, for example before any
     * rebuild has run.
     */
    fun findRangeForPosition(p: Int): Pair<Int, Int> {
        return expandedIndexRanges.first { it.first <= p && it.second >= p }
    }

    /**
     * Example: group A (expanded, two files) and group B (collapsed) give ranges (0,2) and (3,3);
     * position 2 matches (0,2) at index 0, so A is flipped.
     */
    fun toggleGroup(position: Int) {
        val range = findRangeForPosition(position)
        val index = expandedIndexRanges.indexOf(range)
        val group = groups[index]
        group.expanded = !group.expanded
        rebuildItems()
    }

    fun rebuildItems() {
        expandedIndexRanges.clear()
        val temp = arrayListOf<ListItem>()
        groups.forEach { group ->
            val start = temp.size
            temp.add(group)
            if (group.expanded) {
                temp.addAll(group.children)
            }
            // A collapsed group yields last equal to start, so its range covers only its header.
            val last = temp.size - 1
            expandedIndexRanges.add(Pair(start, last))
        }
        setItems(temp)
    }

    fun setSelectionListener(listener: FullScanAdapter.SizeChangeListener?) {
        this.selectionListener = listener
    }

    override fun bindData(data: ListItem, holder: BaseRecyclerViewHolder, position: Int, layoutType: Int) {
        if (data is VideoCleanGroup) {
            val binding = holder.binding() as RecyclerVideoGroupBinding? ?: return
            binding.groupDesc.text = data.name
            Glide.with(binding.root.context).load(data.image).into(binding.groupImage)
            CheckStateBinder.bindChecked(binding.checkMark, data.checked)

            binding.checkMark.setOnClickListener { view ->
                data.checked = !data.checked
                CheckStateBinder.bindChecked(binding.checkMark, data.checked)
                data.children.forEach {
                    it.checked = data.checked
                }
                val range = findRangeForPosition(position)
                // Redraws the header and its visible children; for example, range (0,2) refreshes
                // three rows.
                notifyItemRangeChanged(range.first, range.second - range.first + 1)
                selectionListener?.onSizeChanged(getSelectedSizeText())
            }
        } else if (data is CustomCleanFileExt) {
            val binding = holder.binding() as RecyclerVideoInfoBinding? ?: return
            binding.fileExt = data
            binding.size.text = FileSizeFormatter.format(data.size)
            (if (data.fileTree.isNormalFile) {
                Glide.with(binding.root.context).load(data.file)
            } else {
                Glide.with(binding.root.context).load(data.fileTree.uri)
            }).placeholder(R.drawable.ic_file_mp4).into(binding.thumb)
            CheckStateBinder.bindChecked(binding.checkMark, data.checked)

            binding.checkMark.setOnClickListener { view ->
                data.checked = !data.checked
                CheckStateBinder.bindChecked(binding.checkMark, data.checked)
                val range = findRangeForPosition(position)
                // The first position of a range is always the group header, placed there by
                // rebuildItems.
                val index = items()[range.first]
                if (index is VideoCleanGroup) {
                    index.checked = isGroupAllChecked(index)
                }
                selectionListener?.onSizeChanged(getSelectedSizeText())
                notifyItemChanged(range.first)
            }
        }
    }

    fun getGroupItems() = items().mapNotNull { it as? VideoCleanGroup }

    /**
     * Reduces the children's flags to their distinct values: a single value means all agree and is
     * returned, while two values mean a mix, giving false. A group with no children makes first()
     * throw.
     */
    fun isGroupAllChecked(group: VideoCleanGroup): Boolean {
        val set = (group.children.map { it.checked }.distinctBy { it })
        return if (set.size > 1) false else set.first()
    }

    /**
     * Sums only the groups present in the current list, but it counts their checked children
     * whether or not those children are visible.
     */
    fun getSelectedSizeText(): String = FileSizeFormatter.format(
        getGroupItems()
            .flatMap { it.children.filter { e -> e.checked } }
            .sumOf { it.size }
    )

    companion object
}
