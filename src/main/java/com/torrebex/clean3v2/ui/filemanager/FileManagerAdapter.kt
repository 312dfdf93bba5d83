/*
 * RecyclerView adapter for the file manager list. Each row shows a FileTree with its size, an icon
 * or thumbnail, a highlight when it is the selected row, and a checker. Check state lives on the
 * FileTree items themselves in fileChecked, so checkedFiles and hasCheckedFiles read it back from
 * items(). Every change to check state, whether from a row's checker, setAllChecked or
 * updateItemChecked, tells the selection listener whether any item is still checked.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerFileManageItemBinding
import com.torrebex.clean3v2.entity.FileTree
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder
import util.FileSizeFormatter
import java.util.Locale

class FileManagerAdapter : BaseRecyclerViewAdapter<FileTree>() {

    private var selectionListener: OnSelectionChangedListener? = null

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(hasCheckedFiles: Boolean)
    }

    /**
     * Recomputed on each access, so it reflects the current items; it is empty when nothing is
     * checked.
     */
    val checkedFiles: List<FileTree>
        get() = items().filter { it.fileChecked }

    fun setAllChecked(checked: Boolean) {
        items().forEach { it.fileChecked = checked }
        // checked is passed straight through, so on an empty list setAllChecked(true) reports true
        // while hasCheckedFiles would return false.
        selectionListener?.onSelectionChanged(checked)
        notifyDataSetChanged()
    }

    fun hasCheckedFiles(): Boolean {
        return items().any { it.fileChecked }
    }

    fun notifySelectionChanged() {
        selectionListener?.onSelectionChanged(hasCheckedFiles())
    }

    fun setSelectionListener(listener: OnSelectionChangedListener?) {
        selectionListener = listener
    }

    override fun layoutId(position: Int) = R.layout.recycler_file_manage_item
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * This only stores the index. bindData reads it when a row binds, so the old and new rows must
     * be notified for the highlight to redraw.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun bindData(
        data: FileTree,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int
    ) {
        val binding = (holder.binding() as RecyclerFileManageItemBinding?) ?: return
        binding.fileTree = data
        binding.selected = selectedPosition == position
        // The checker and background are set on every bind, so a recycled view does not keep the
        // previous item's checked look.
        CheckStateBinder.bindChecked(binding.stateChecker, data.fileChecked)
        binding.root.setBackgroundResource(
            if (data.fileChecked) R.color.file_checked else R.color.white
        )
        // The click listener captures this row's data and updates the views in place rather than
        // rebinding.
        binding.stateChecker.setOnClickListener {
            toggleItemChecked(data, binding, this, it)
        }
        binding.fileSize.text = FileSizeFormatter.format(data.length)

        if (data.isFile) {
            val lowerName = data.file.name.lowercase(Locale.ROOT)

            val defaultIcon = when {
                lowerName.endsWith(".apk") -> R.drawable.ic_file_apk
                lowerName.endsWith(".txt") -> R.drawable.ic_file_txt
                lowerName.endsWith(".zip") -> R.drawable.ic_file_zip
                lowerName.endsWith(".rar") -> R.drawable.ic_file_rar
                lowerName.endsWith(".mp4") -> R.drawable.ic_file_mp4
                lowerName.endsWith(".pdf") -> R.drawable.ic_file_pdf
                // These checks have no leading dot, so a name such as dataxls also gets the Excel
                // icon. Dotted extensions checked earlier win first.
                lowerName.endsWith("xls") || lowerName.endsWith("xlsx") -> R.drawable.ic_file_excel
                lowerName.endsWith("doc") || lowerName.endsWith("docx") -> R.drawable.ic_file_word
                lowerName.endsWith("ppt") || lowerName.endsWith("pptx") -> R.drawable.ic_file_ppt
                else -> R.drawable.ic_file_unkown
            }

            // .mp4 counts here too, so Glide loads a video frame as the thumbnail, with the type
            // icon as the placeholder while it loads.
            val isPic = lowerName.endsWith(".mp4") || lowerName.endsWith(".jpg")
                    || lowerName.endsWith(".jpeg") || lowerName.endsWith(".png")

            if (isPic) {
                // Items with isNormalFile load by File; all others load through their uri.
                val glide = if (data.isNormalFile) {
                    Glide.with(binding.root.context)
                        .load(data.file)
                } else {
                    Glide.with(binding.root.context)
                        .load(data.uri)
                }

                glide
                    .centerCrop()
                    .placeholder(defaultIcon)
                    .into(binding.fileThumb)

            } else {
                // clear cancels any load still pending on a recycled view, so a late thumbnail
                // cannot replace this icon.
                Glide.with(binding.root.context).clear(binding.fileThumb)
                binding.fileThumb.setImageResource(defaultIcon)
            }

        } else {
            Glide.with(binding.root.context).load(R.drawable.ic_file_folder).into(binding.fileThumb)
        }
    }

    private fun toggleItemChecked(
        data: FileTree,
        binding: RecyclerFileManageItemBinding,
        adapter: FileManagerAdapter,
        view: View,
    ) {
        // The model is toggled first, so later rebinds show the same state as the views updated
        // here.
        data.fileChecked = !data.fileChecked
        CheckStateBinder.bindChecked(binding.stateChecker, data.fileChecked)

        val bgColor = if (data.fileChecked) {
            R.color.file_checked
        } else {
            R.color.white
        }
        binding.root.setBackgroundResource(bgColor)

        adapter.selectionListener?.onSelectionChanged(adapter.hasCheckedFiles())
    }

    fun updateItemChecked(position: Int) {
        // This only unchecks. items()[position] throws if position is out of range, and
        // notifySelectionChanged then reports whether any other item stays checked.
        val data = items()[position]
        data.fileChecked = false
        notifyItemChanged(position)
        notifySelectionChanged()
    }
}
