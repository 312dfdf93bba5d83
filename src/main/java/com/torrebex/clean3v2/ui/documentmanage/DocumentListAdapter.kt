/*
 * Lists document files, each with an icon chosen from its extension and a check toggle. Tapping
 * the toggle flips the item's own checked flag and redraws the toggle. It then reports the new
 * checked total to the selection listener. getCheckedSize and getCheckedFiles both read that same
 * per-item flag, so they always agree with what the list shows.
 */
package com.torrebex.clean3v2.ui.documentmanage

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerDocumentListBinding
import com.torrebex.clean3v2.entity.LocalDocumentFile
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder

class DocumentListAdapter : BaseRecyclerViewAdapter<LocalDocumentFile>() {

    var selectionListener: WxQQCleanAdapter.SelectionListener? = null

    /**
     * Adds up fileSize over every checked item in this adapter and returns 0 when none are
     * checked.
     */
    fun getCheckedSize(): Long {
        var total = 0L
        items().filter { it.checked }.forEach { total += it.fileSize }
        return total
    }

    fun getCheckedFiles(): List<LocalDocumentFile> = items().filter { it.checked }

    override fun bindData(
        data: LocalDocumentFile,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int
    ) {
        (holder.binding() as RecyclerDocumentListBinding?)?.let { binding ->
            binding.setDocument(data)
            // Takes the text after the last dot and lowercases it, so "Report.PDF" gives "pdf"; a
            // path with no dot yields the whole path and falls through to the unknown icon.
            val suffix = data.filePath.split(".").last().lowercase()
            val imgId = when {
                suffix == "txt" -> R.drawable.ic_file_txt
                suffix == "pdf" -> R.drawable.ic_file_pdf
                arrayOf("xls", "xlsx").contains(suffix) -> R.drawable.ic_file_excel
                arrayOf("doc", "docx").contains(suffix) -> R.drawable.ic_file_word
                arrayOf("ppt", "pptx").contains(suffix) -> R.drawable.ic_file_ppt
                else -> R.drawable.ic_file_unkown
            }
            // The type icon is the placeholder and the file path is handed to Glide as the load
            // source.
            Glide.with(binding.documentIcon).load(data.filePath).placeholder(imgId).into(binding.documentIcon)
            // The state is bound from the item on every bind because holders are reused; the flag
            // lives on the data, so it survives scrolling.
            CheckStateBinder.bindChecked(binding.documentSelectedState, data.checked)
            binding.documentSelectedState.setOnClickListener {
                data.checked = !data.checked
                CheckStateBinder.bindChecked(binding.documentSelectedState, data.checked)
                // Sends the full checked total for this adapter, not the size of the item that
                // changed.
                selectionListener?.onSelectionChanged(getCheckedSize())
            }
        }
    }

    override fun layoutId(viewType: Int): Int = R.layout.recycler_document_list
}
