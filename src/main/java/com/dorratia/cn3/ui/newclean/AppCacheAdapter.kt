/*
 * Backs a three-level expandable list: header rows (AppHeaderGroup) hold app groups
 * (AppGroupCache), and app groups hold cache files (AppFileCache). Each file's safeDelete flag is
 * the source of truth for selection. Header and group selectState is recomputed with groupState()
 * every time the row is bound. A tap on any select icon pushes the new flag down to every file
 * beneath it and rebinds the whole list, so the parent rows pick up the change. The adapter then
 * passes the formatted total of flagged files to selectionListener. Header rows can start in a
 * loading state until loadGroupChildren fills them.
 */
package com.dorratia.cn3.ui.newclean

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.torrebex.antivirus.supercleaner.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorratia.base.util.ScreenUtils
import com.dorratia.cn3.entity.AppFileCache
import com.dorratia.cn3.entity.AppGroupCache
import com.dorratia.cn3.entity.AppHeaderGroup
import com.dorratia.cn3.newbase.dp2px
import com.dorratia.cn3.newbase.drawableLeft
import com.dorratia.cn3.newbase.fileLength
import com.dorratia.cn3.util.format.ByteSizeFormatter
import com.dorratia.cn3.widget.SquareImageView

class AppCacheAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {


    /**
     * Gets the formatted safe-delete total after every tap on a select icon. loadGroupChildren and
     * editMode changes do not call it.
     */
    var selectionListener: ((String) -> Unit)? = null

    /**
     * The setter rebinds every row, because header clicks check this flag when they run.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Each entity's item type must equal one of these numbers for its layout to be chosen.
        addItemType(65283, R.layout.recycler_app_cache_header)
        addItemType(65282, R.layout.recycler_app_cache_group)
        addItemType(65281, R.layout.recycler_app_cache_file)
    }

    private fun updateExpandArrow(header: TextView, item: AbstractExpandableItem<*>) {
        // Called both at bind time and right after a header toggle, so the arrow follows
        // isExpanded.
        val resId = if (item.isExpanded) R.drawable.ic_arrow_down_group else R.drawable.ic_arrow_right
        header.drawableLeft(drawableRes = resId, size = header.dp2px(16f), padding = header.dp2px(4f))
    }

    //选中状态：0 全选，2 未选，其他 部分选中
    private fun updateSelectIcon(view: SquareImageView, state: Int) {
        val resId = when (state) {
            0 -> {
                R.drawable.blue_selected
            }
            2 -> {
                R.drawable.blue_unselected
            }
            else -> {
                R.drawable.blue_selected_part
            }
        }

        Glide.with(view.context).load(resId).into(view)
    }

    //获取可以安全删除的文件
    fun getSafeDeletePaths(): MutableList<String> {
        // Collects absolute paths of flagged files from cacheGroups(). Header rows that are still
        // loading have no groups yet, so they add nothing.
        val paths = mutableListOf<String>()
        cacheGroups().forEach { group ->
                    for (sub in group.subItems) {
                        if (sub.safeDelete) {
                            paths.add(sub.cacheFile.absolutePath)
                        }
                    }
        }
        return paths
    }

    // The groups under each header and the groups listed on their own (the one-tap clean lists its
    // groups without headers); a group shown both ways counts once.
    private fun cacheGroups(): List<AppGroupCache> =
        mData.flatMap { if (it is AppHeaderGroup) it.subItems else listOfNotNull(it as? AppGroupCache) }.distinct()

    fun totalSafeDeleteSize(): String {
        // Sums the byte lengths of flagged files and then formats them. For example, two flagged
        // files of 1024 and 512 bytes give 1536 bytes to formatBytes.
        var totalSize = 0L
        cacheGroups().forEach { group ->
                    for (sub in group.subItems) {
                        if (sub.safeDelete) {
                            totalSize += sub.cacheFile.fileLength()
                        }
                    }
        }
        return ByteSizeFormatter.formatBytes(totalSize)
    }

    /**
     * pos indexes mData directly. If the row there is not a header, nothing changes. Loaded
     * entries that are not AppGroupCache are dropped. Only this row is redrawn; its children
     * appear when the header is expanded.
     */
    fun loadGroupChildren(pos: Int, subItems: List<MultiItemEntity>) {
        (mData[pos] as? AppHeaderGroup)?.apply {
            this.loadingState = false
            this.subItems = subItems.filterIsInstance<AppGroupCache>()
            notifyItemChanged(pos)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val itemView = helper.itemView
        when (item) {
            //一级布局
            is AppHeaderGroup -> {
                // Recomputing here keeps the header icon in step with file flags changed from
                // other rows.
                item.selectState = item.groupState()
                if (item.loadingState) {
                    itemView.findViewById<ProgressBar>(R.id.state_loading).visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps both panels in place, so the row height
                    // does not change when loading ends.
                    itemView.findViewById<LinearLayout>(R.id.state_result).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<ProgressBar>(R.id.state_loading).visibility = View.INVISIBLE
                    itemView.findViewById<LinearLayout>(R.id.state_result).visibility = View.VISIBLE
                }
                updateExpandArrow(itemView.findViewById(R.id.header_description), item)
                itemView.findViewById<TextView>(R.id.header_description)?.apply {
                    text = item.headerTitle
                }

                itemView.findViewById<SquareImageView>(R.id.header_selected)?.let { it ->
                    updateSelectIcon(it, item.selectState)
                }
                itemView.findViewById<TextView>(R.id.header_size)?.apply {
                    // An empty header shows "0 B". Otherwise a fixed label is followed by the
                    // formatted groupSize().
                    text = if (item.subItems.isEmpty()) {
                        "0 B"
                    } else {
                        "已选 " + ByteSizeFormatter.formatBytes(item.groupSize())
                    }
                }
                itemView.findViewById<LinearLayout>(R.id.header_root)?.apply {
                    // Headers with no groups get the disabled background colour.
                    setBackgroundResource(if (item.subItems.isEmpty()) R.color.color_disabled else R.color.color_page_default)
                }
                // Expanding a header only works in edit mode, after loading has finished, and when
                // the header has groups.
                itemView.setOnClickListener {
                    if (!editMode) {
                        return@setOnClickListener
                    }

                    if (item.loadingState) {
                        return@setOnClickListener
                    }

                    if (item.subItems.isNullOrEmpty()) {
                        return@setOnClickListener
                    }

                    //折叠
                    val pos = helper.adapterPosition
                    // adapterPosition is read at click time, not bind time, because rows shift as
                    // other rows expand or collapse.
                    if (item.isExpanded) {
                        collapse(pos)
                    } else {
                        expand(pos)
                    }
                    // The arrow on this view is refreshed right after the toggle.
                    updateExpandArrow(itemView.findViewById(R.id.header_description), item)
                }

                // Any state other than 0 (partial or none) turns into 0, which selects everything;
                // 0 turns into 2. For example, a partially selected header becomes fully selected
                // on its first tap.
                itemView.findViewById<SquareImageView>(R.id.header_selected)?.setOnClickListener {
                    if (item.subItems.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    //反选
                    item.selectState = if (item.selectState != 0) 0 else 2
                    updateSelectIcon(itemView.findViewById(R.id.header_selected), item.selectState)
                    //更新子项选中
                    item.subItems.forEach {
                        // The flag is written to every file in every group under this header.
                        // Group and header states then follow from those files when
                        // notifyDataSetChanged rebinds them.
                        it.subItems.forEach {
                            it.safeDelete = 0 == item.selectState
                        }
                    }
                    notifyDataSetChanged()
                    selectionListener?.invoke(totalSafeDeleteSize())
                }
            }
            //二层布局
            is AppGroupCache -> {
                // Like the header above, the group state is rederived from its files' flags on
                // every bind.
                item.selectState = item.groupState()
                itemView.findViewById<TextView>(R.id.group_cache_description)?.apply {
                    drawableLeft(drawable = item.icon, size = itemView.dp2px(32f), padding = itemView.dp2px(8f))
                    text = item.groupDescription

                }
                itemView.findViewById<TextView>(R.id.group_cache_size)?.apply {
                    text = ByteSizeFormatter.formatBytes(item.totalGroupSize())
                }
                itemView.findViewById<SquareImageView>(R.id.group_cache_selected)?.let { it ->
                    updateSelectIcon(it, item.selectState)
                }
                // Unlike headers, group rows expand and collapse whether or not edit mode is on,
                // but only when they have files.
                itemView.setOnClickListener {
                    if (item.subItems.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    //折叠
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        collapse(pos)
                    } else {
                        expand(pos)
                    }
                }
                itemView.findViewById<SquareImageView>(R.id.group_cache_selected)?.setOnClickListener {
                    if (item.subItems.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    // Same toggle rule as the header, but it only reaches this group's own files.
                    // The header above it recomputes its state on the rebind.
                    item.selectState = if (item.selectState != 0) 0 else 2
                    updateSelectIcon(itemView.findViewById(R.id.group_cache_selected), item.selectState)
                    item.subItems.forEach {
                        it.safeDelete = item.selectState == 0
                    }
                    notifyDataSetChanged()
                    selectionListener?.invoke(totalSafeDeleteSize())
                }

            }
            //普通文件
            is AppFileCache -> {

                itemView.findViewById<TextView>(R.id.file_cache_name)?.let {
                    val screenWidth = ScreenUtils.screenWidth(itemView.context)
                    // The name width is fixed at 60% of the screen width, for example 648 px on a
                    // 1080 px screen. The new params replace any set in the layout and keep only
                    // vertical centring.
                    val rlp = RelativeLayout.LayoutParams((screenWidth * 0.6).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
                    rlp.addRule(RelativeLayout.CENTER_VERTICAL)
                    it.layoutParams = rlp
                }

                itemView.findViewById<TextView>(R.id.file_cache_name)?.let {
                    it.drawableLeft(drawable = item.icon, size = itemView.dp2px(20f), padding = itemView.dp2px(8f))
                    // Directories show their full absolute path, while plain files show only their
                    // name.
                    if (item.cacheFile.isDirectory) {
                        it.text = item.cacheFile.absolutePath
                    } else {
                        it.text = item.cacheFile.name
                    }
                }
                itemView.findViewById<TextView>(R.id.file_cache_size)?.apply {
                    text = ByteSizeFormatter.formatBytes(item.cacheFile.fileLength())
                }
                // The icon follows safeDelete: a flagged file uses state 0 and an unflagged one
                // uses state 2.
                itemView.findViewById<SquareImageView>(R.id.file_cache_selected)?.let { it ->
                    updateSelectIcon(it, if (!item.safeDelete) 2 else 0)
                }

                itemView.findViewById<SquareImageView>(R.id.file_cache_selected)?.setOnClickListener {
                    // A full rebind is needed so the parent group and header rows recompute their
                    // selectState from the changed flag.
                    item.safeDelete = !item.safeDelete
                    updateSelectIcon(itemView.findViewById(R.id.file_cache_selected), if (item.safeDelete) 0 else 2)
                    notifyDataSetChanged()
                    selectionListener?.invoke(totalSafeDeleteSize())
                }
            }
        }
    }
}
