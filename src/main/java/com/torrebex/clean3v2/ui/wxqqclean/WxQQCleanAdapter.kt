/*
 * Shows chat scan results as a checkable list and reports the combined size of the checked
 * entries. The checked state lives on each ChatScanItem, so recycled rows rebind it from the data.
 * Every toggle sends a recomputed total to selectionListener. Entries with a total size of 0
 * cannot be toggled.
 */
package com.torrebex.clean3v2.ui.wxqqclean

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerWxQqCleanItemBinding
import com.torrebex.clean3v2.entity.ChatScanItem
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder
import util.FileSizeFormatter

class WxQQCleanAdapter : BaseRecyclerViewAdapter<ChatScanItem>() {

    fun interface SelectionListener {
        fun onSelectionChanged(totalSize: Long)
    }

    @JvmField
    var selectionListener: SelectionListener? = null

    /**
     * Sums totalSize over the checked items on each call; with nothing checked the result is 0.
     */
    fun checkedTotalSize(): Long {
        val totalSize = items().filter { it.checked }.sumOf { x -> x.totalSize }
        return totalSize
    }

    fun checkedItems(): List<ChatScanItem> {
        val checkedItems = items().filter { x -> x.checked }
        return checkedItems
    }

    fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
    }

    override fun layoutId(viewType: Int): Int = R.layout.recycler_wx_qq_clean_item

    override fun bindData(
        data: ChatScanItem,
        holder: BaseRecyclerViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        val binding = (holder.binding() as RecyclerWxQqCleanItemBinding?) ?: return

        binding.item = data
        val totalSize: Long = data.totalSize
        // A zero size shows a fixed text instead of a formatted size, so 0 shows that text while
        // 2048 goes through FileSizeFormatter.
        val formattedSize =
            if (totalSize == 0L) "未发现" else FileSizeFormatter.format(totalSize)
        binding.sizeView.setText(formattedSize)
        CheckStateBinder.bindChecked(binding.checked, data.checked)
        binding.checked.setOnClickListener {
            // Items without any found data cannot be selected
            if (totalSize == 0L) {
                return@setOnClickListener
            }

            data.checked = !data.checked
            CheckStateBinder.bindChecked(binding.checked, data.checked)
            // The total is recomputed over every item rather than adjusted by this row alone.
            selectionListener?.onSelectionChanged(checkedTotalSize())
        }
    }
}
