/*
 * Shows image files under group header rows that can be expanded, collapsed and checked as a
 * whole. groupList holds the groups, and rebuildRanges flattens them into the displayed list: each
 * header, followed by its files when expanded. It also records in groupRanges the index span of
 * each group. Click handlers map a position back to its group through findRange, so groupRanges
 * must be rebuilt through submitGroups or toggleExpanded whenever the groups or their expansion
 * change. Checking a header sets all its files, and checking a file recomputes the header.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerWxQqDeepImageGroupBinding
import com.torrebex.clean3v2.databinding.RecyclerWxQqDeepImageItemBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.DeepGroup
import com.torrebex.clean3v2.entity.IDeepGroup
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseMultiDisplayAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import display.TypeDisplayConfigData
import util.CheckStateBinder

class WxQQDeepImageAdapter(
    @JvmField val displayMode: Int
) : BaseMultiDisplayAdapter<IDeepGroup>() {

    /**
     * Set through submitGroups, which copies the given list, so later changes to the caller's list
     * do not alter the group order here.
     */
    @JvmField
    var groupList: List<DeepGroup> = emptyList()

    // Display index range (first..last) covered by each group, in group order
    @JvmField
    val groupRanges = mutableListOf<Pair<Int, Int>>()

    init {
        registerDisplayConfigs(
            TypeDisplayConfigData(DeepGroup::class.java, 1, 1, R.layout.recycler_wx_qq_deep_image_group),
            TypeDisplayConfigData(CustomCleanFileExt::class.java, 4, 2, R.layout.recycler_wx_qq_deep_image_item),
        )
    }

    override fun bindData(
        data: IDeepGroup,
        holder: BaseRecyclerViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        when(data) {
            is DeepGroup -> {
                val binding = (holder.binding() as RecyclerWxQqDeepImageGroupBinding?) ?: return

                binding.groupDescView.setText(data.name)
                CheckStateBinder.bindExpanded(binding.expandedStateView, data.expanded)
                CheckStateBinder.bindChecked(binding.checkedView, data.checked)
                binding.checkedView.setOnClickListener { view ->
                    data.checked = !data.checked
                    CheckStateBinder.bindChecked(binding.checkedView, data.checked)

                    data.files.forEach { file ->
                        file.checked = data.checked
                    }

                    val range = findRange(position)
                    // Refreshes the header and every file row after it, e.g. a range 4..7 gives
                    // notifyItemRangeChanged(4, 4). Files of a collapsed group are still set
                    // above, though only the header is displayed.
                    notifyItemRangeChanged(range.first, range.second - range.first + 1)
                }
            }
            is CustomCleanFileExt -> {
                val binding = (holder.binding() as RecyclerWxQqDeepImageItemBinding?) ?: return

                if (data.fileTree.isNormalFile) {
                    Glide.with(binding.root.context)
                        .load(data.fileTree.file)
                        .centerCrop()
                        .placeholder(if (displayMode == 2) R.drawable.ic_file_emoji else R.drawable.ic_fail_placeholder)
                        .into(binding.imageContentView)
                } else {

                    Glide.with(binding.root.context)
                        .load(data.fileTree.uri)
                        .centerCrop()
                        .placeholder(if (displayMode == 2) R.drawable.ic_file_emoji else R.drawable.ic_fail_placeholder)
                        .into(binding.imageContentView)
                }

                CheckStateBinder.bindChecked(binding.checkedView, data.checked)
                binding.checkedView.setOnClickListener { view ->
                    data.checked = !data.checked
                    CheckStateBinder.bindChecked(binding.checkedView, data.checked)

                    val range = findRange(position)
                    // The first index of a range is always the group header, because rebuildRanges
                    // adds the header before its files.
                    val groupData = items()[range.first] as? DeepGroup
                    if (groupData != null) {
                        groupData.checked = groupData.isGroupAllChecked()
                    }
                    // Only the header row is refreshed; the other file rows keep their own state.
                    notifyItemChanged(range.first)
                }
            }
        }

    }

    fun submitGroups(groups: List<DeepGroup>) {
        groupList = groups.toList()
        rebuildRanges()
    }

    /**
     * Example: group A expanded with 3 files and group B collapsed give the list [A, f1, f2, f3,
     * B] and the ranges 0..3 and 4..4.
     */
    fun rebuildRanges() {
        groupRanges.clear()
        val displayList = mutableListOf<IDeepGroup>()

        groupList.forEach { group ->
            val start = displayList.size
            displayList += group
            if (group.expanded) displayList += group.files
            val end = displayList.lastIndex
            groupRanges += start to end
        }
        setItems(displayList)
    }

    /**
     * Walks only header entries and reads their files, so checked files of collapsed groups are
     * included and shown files are not counted twice.
     */
    fun checkedFiles(): List<CustomCleanFileExt> {
        val checkedFiles = mutableListOf<CustomCleanFileExt>()
        items().forEach { data ->
            when(data) {
                is DeepGroup -> {
                    val checkedFilesList = data.files.filter { x -> x.checked }
                    checkedFiles.addAll(checkedFilesList)
                }
            }
        }
        return checkedFiles
    }

    fun findRange(position: Int): Pair<Int, Int> {

        // first throws NoSuchElementException when no range holds the position, for example when
        // groupRanges is empty.
        return groupRanges.first{ (x, y) -> position in x..y }
    }

    fun toggleExpanded(position: Int) {
        val range = findRange(position)
        // Ranges are stored in group order, so the index of the range equals the index of its
        // group in groupList.
        val target = groupList[groupRanges.indexOf(range)]
        target.expanded = !target.expanded
        rebuildRanges()
    }

    fun DeepGroup.isGroupAllChecked(): Boolean {
        val checked = files.map { x -> x.checked }.toSet()
        // The set holds the distinct checked values: a single value means all files agree and is
        // returned, while two values mean a mixed group and give false.
        return if (checked.size > 1) false else checked.single()
    }

}
