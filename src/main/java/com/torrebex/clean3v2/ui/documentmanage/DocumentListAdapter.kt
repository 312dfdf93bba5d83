package com.torrebex.clean3v2.ui.documentmanage

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerDocumentListBinding
import com.torrebex.clean3v2.entity.LocalDocumentFile
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import g.i_2

class DocumentListAdapter : BaseRecyclerViewAdapter<LocalDocumentFile>() {

    var selectionListener: WxQQCleanAdapter.OnSelectionChangedListener? = null

    fun getCheckedSize(): Long {
        var total = 0L
        // Sums fileSize of every checked item in the adapter's list; returns 0 when nothing is
        // checked or the list is empty.
        q().filter { it.checked }.forEach { total += it.fileSize }
        return total
    }

    fun getCheckedFiles(): List<LocalDocumentFile> = q().filter { it.checked }

    override fun G(
        data: LocalDocumentFile,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int
    ) {
        holder.b<RecyclerDocumentListBinding>()?.let { binding ->
            binding.setDocument(data)
            // Takes the text after the last dot, so "a.tar.PDF" gives "pdf"; a path with no dot
            // yields the whole path and falls to the unknown icon.
            val suffix = data.filePath.split(".").last().lowercase()
            val imgId = when {
                suffix == "txt" -> R.drawable.ic_file_txt
                suffix == "pdf" -> R.drawable.ic_file_pdf
                arrayOf("xls", "xlsx").contains(suffix) -> R.drawable.ic_file_excel
                arrayOf("doc", "docx").contains(suffix) -> R.drawable.ic_file_word
                arrayOf("ppt", "pptx").contains(suffix) -> R.drawable.ic_file_ppt
                else -> R.drawable.ic_file_unkown
            }
            // The type icon is passed to i(...) and the file path is handed to Glide as the load
            // source.
            Glide.with(binding.documentIcon).load(data.filePath).i(imgId).into(binding.documentIcon)
            i_2.a(binding.documentSelectedState, data.checked)
            binding.documentSelectedState.setOnClickListener {
                // Toggles the item's own flag, then reports the adapter-wide checked total rather
                // than a delta.
                data.checked = !data.checked
                i_2.a(binding.documentSelectedState, data.checked)
                selectionListener?.onSelectionChanged(getCheckedSize())
            }
        }
    }

    override fun v(viewType: Int): Int = R.layout.recycler_document_list
}
