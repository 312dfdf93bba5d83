/*
 * Shows full-scan results as collapsible groups of files, with each group row followed by its
 * child file rows when the group is expanded. updateGroups stores the groups, and rebuildFlatList
 * flattens them into the adapter's items while recording each group's inclusive (start, end)
 * positions in ranges. Toggle and click handlers map a position back to its group through those
 * ranges, so updateGroups must run before any of them. A check click on a group row sets all its
 * children, a child click recomputes its group's mark, and both report the formatted checked size
 * to the SizeChangeListener.
 */
package com.torrebex.clean3v2.ui.fullscan

import model.ListItem
import android.annotation.SuppressLint
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerFullCleanChildItemBinding
import com.torrebex.clean3v2.databinding.RecyclerFullCleanItemBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.FullScanFile
import com.torrebex.clean3v2.entity.FullScanGroup
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseMultiLayoutAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder
import util.FileSizeFormatter

class FullScanAdapter : BaseMultiLayoutAdapter() {
    init {
        // View type 0 is the group row layout and view type 1 is the child file row.
        registerLayout(0, R.layout.recycler_full_clean_item)
        registerLayout(1, R.layout.recycler_full_clean_child_item)
    }
    private var listener: SizeChangeListener? = null
    /**
     * Index i here matches index i in ranges, because rebuildFlatList adds exactly one pair per
     * group, in order.
     */
    var groups:List<FullScanGroup> = mutableListOf()
    /**
     * Inclusive row positions of each group in the current items; group A expanded with two files
     * and group B collapsed give items [A, a1, a2, B] and ranges (0,2), (3,3).
     */
    val ranges = mutableListOf<Pair<Int,Int>>()

    /**
     * Reads children through the group rows rather than the visible child rows, so checked files
     * inside collapsed groups still count toward the total.
     */
    fun getCheckedSizeText(): String {
        // 遍历所有项，过滤出被选中的 FullScanFile
        val checkedSum = items().filterIsInstance<FullScanGroup>()
            .flatMap { group ->
                // 每个组内，过滤并映射出选中文件的大小
                group.children.filter { it.checked }
            }
            // A file in two groups, such as a "cache.log", counts once.
            .distinctBy { it.fileExt.file.absolutePath }
            .sumOf { it.fileExt.size }
        return FileSizeFormatter.format(checkedSum)
    }

    private fun isAllChildrenChecked(group: FullScanGroup): Boolean {
        // The set holds one value when all flags match and two when they are mixed; this is called
        // only from a child row's click, so the group has at least one child and single() has an
        // element.
        val checkedList=group.children.map { it.checked }
        val unions=checkedList.toHashSet()
        if(unions.size>1){
            return false
        }
        // 规则①：允许全 false → 返回 false
        return unions.single()
    }
    /**
     * 核心函数：根据传入的 item position，返回它所属的组的 Pair<Int, Int> (start, end)
     *
     * @param position RecyclerView 中任意一个 item 的位置。
     * @return 包含该 item 所在组的起始和结束位置的 Pair。
     * @throws NoSuchElementException 如果 position 不在任何一个范围内。
     */
    private fun findRangeForPosition(position: Int): Pair<Int, Int> {
        // Linear scan over ranges; a position outside every range, as before updateGroups has
        // built them, makes first() throw.
        return ranges.first { (start, end) ->
            position in start..end
        }
    }


    /** 返回当前列表中的所有分组 */
    fun getGroupItems(): List<FullScanGroup> {
            return items().filterIsInstance<FullScanGroup>()
    }


    // 点击分组后展开/折叠并自动调用 rebuildFlatList()
    fun toggleGroupExpanded(position: Int) {
        // With ranges (0,2), (3,3), position 2 yields (0,2) and index 0, so groups[0] flips.
        val range = findRangeForPosition(position)
        // ② 属于 i 号 Group
        val i = ranges.indexOf(range)
        // 切换该组的展开状态
        groups[i].expanded = !groups[i].expanded
        // Expanding or collapsing shifts the positions of every later group, so the ranges are
        // rebuilt rather than patched.
        rebuildFlatList()
    }

    // 根据分组展开状态重建扁平列表，并记录每组的起止位置
    private fun rebuildFlatList() {
        val list = mutableListOf<ListItem>()
        // Cleared first so that, after the loop, the pairs line up with groups by index.
        ranges.clear()
        groups.forEach { group ->
            val groupStart = list.size
            list.add(group)
            if (group.expanded) list.addAll(group.children)
            val groupEnd = list.size - 1
            ranges.add(Pair(groupStart, groupEnd))
        }
        setItems(list)
    }

    /**
     * Unlike getCheckedSizeText, this does not deduplicate by path, so a file checked in two
     * groups is listed twice.
     */
    fun getCheckedFileExts(): MutableList<CustomCleanFileExt> {
        val list = mutableListOf<CustomCleanFileExt>()
        items().forEach {item->
            if(item is FullScanGroup){
                val checkedList=item.children.filter { it.checked }
                list.addAll(checkedList.map { it.fileExt })
            }
        }
        return list
    }

    fun setListener(listener: SizeChangeListener?) {
        this.listener = listener
    }


    companion object{

    }

    @Suppress("OVERRIDE_DEPRECATION")
    @SuppressLint("SetTextI18n")
    override fun bindData(
        itemByViewType: ListItem,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int,
    ) {
        when (itemByViewType) {
            is FullScanGroup->{
                // A binding of another type makes this row skip binding.
                val binding = holder.binding() as RecyclerFullCleanItemBinding? ?: return
                //绑定数据
                binding.groupDesc.text="${itemByViewType.name}(${itemByViewType.children.size})"
                CheckStateBinder.bindExpanded(binding.expandedState,itemByViewType.expanded)
                CheckStateBinder.bindChecked(binding.checkedIcon,itemByViewType.checked)
                //绑定事件

                //checked点击事件 选中时，所有子项选中，未选中时，所有子项未选中
                binding.checkedIcon.setOnClickListener {
                    val itemGroup = itemByViewType
                            // Children take the group's new state, so a partly checked group,
                            // whose flag is false, becomes fully checked in one click.
                            itemGroup.checked = !itemGroup.checked  // 切换 Group 状态
                            // 同步所有子项勾选状态
                            CheckStateBinder.bindChecked(binding.checkedIcon,itemGroup.checked)
                            itemGroup.children.forEach { it.checked = itemGroup.checked}

                            // 刷新当前组的所有行
                            findRangeForPosition(position).let { (start,end)->
                                notifyItemRangeChanged(start, end-start+1)
                            }

                        listener?.onSizeChanged(getCheckedSizeText())

                }
            }
            is FullScanFile->{
                val binding = holder.binding() as RecyclerFullCleanChildItemBinding? ?: return
                binding.fullScanFile=itemByViewType
                val lowercasePath = itemByViewType.fileExt.file.name.lowercase()

                // Checks run in order with contains, so a name such as report.apk.txt gets the APK
                // icon because that branch comes first.
                val resId: Int = when {
                    lowercasePath.contains(".apk") -> R.drawable.ic_file_apk
                    lowercasePath.contains(".txt") -> R.drawable.ic_file_txt
                    lowercasePath.contains(".zip") -> R.drawable.ic_file_zip
                    lowercasePath.contains(".rar") -> R.drawable.ic_file_rar
                    lowercasePath.contains(".mp4") -> R.drawable.ic_file_mp4
                    else -> R.drawable.ic_file_unkown
                }
                // Regular files load by File and others load through the tree's uri, with the type
                // icon shown until Glide delivers the image.
                binding.fileThumb.let {
                    (if(itemByViewType.fileExt.fileTree.isNormalFile)
                        Glide.with(binding.root.context).load(itemByViewType.fileExt.file)
                    else
                        Glide.with(binding.root.context).load(itemByViewType.fileExt.fileTree.uri))
                        .placeholder(resId)
                        .into(it)
                }
                //绑定数据
                CheckStateBinder.bindChecked(binding.checkedIcon,itemByViewType.checked)
                binding.checkedIcon.setOnClickListener{ child ->
                    val itemChild = itemByViewType
                    itemChild.checked = !itemChild.checked
                    CheckStateBinder.bindChecked(binding.checkedIcon,itemChild.checked)

                    // 找到该 child 所属的 Group
                    val (rangeStart,_)=findRangeForPosition(position)
                    // A group row always sits at the first position of its range, so rangeStart
                    // indexes the parent.
                    val itemGroup = items()[rangeStart]

                    if (itemGroup is FullScanGroup) {
                        itemGroup.checked = isAllChildrenChecked(itemGroup)  // 同步 Group 状态
                    }
                    listener?.onSizeChanged(getCheckedSizeText())
                    // Only the group row is refreshed, because the child's own icon was already
                    // updated above.
                    notifyItemChanged(rangeStart)  // 刷新 Group 行
                }

            }
        }
    }

    // 设置分组数据并重建列表
    fun updateGroups(list: List<FullScanGroup>) {
        // Replacing groups alone would leave items and ranges stale, so the list is rebuilt at
        // once.
        groups = list
        rebuildFlatList()
    }

    /**
     * Receives the formatted checked total after each group or child check click.
     */
    fun interface SizeChangeListener {
        fun onSizeChanged(size: String)
    }


}
