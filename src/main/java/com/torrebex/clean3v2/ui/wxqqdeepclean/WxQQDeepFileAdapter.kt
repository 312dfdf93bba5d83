/*
 * Lists the files of one category with an icon, name, size and check box, and returns the checked
 * ones through checkedFiles. The category given at construction picks how the icon is loaded. With
 * 3, every row shows the ic_file_voice drawable. Any other value loads the file itself through
 * Glide, with an icon chosen by extension as placeholder. The checked state is kept on each
 * CustomCleanFileExt, so recycled rows rebind it in bindData.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerWxQqDeepFileItemBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder
import util.FileSizeFormatter

class WxQQDeepFileAdapter(
    @JvmField val category: Int
) : BaseRecyclerViewAdapter<CustomCleanFileExt>() {

    /**
     * Filters the current items on each call and keeps their list order.
     */
    fun checkedFiles(): List<CustomCleanFileExt> {
        val checkedFiles = items().filter { x -> x.checked }
        return checkedFiles
    }

    override fun layoutId(viewType: Int): Int = R.layout.recycler_wx_qq_deep_file_item

    override fun bindData(
        data: CustomCleanFileExt,
        holder: BaseRecyclerViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        val binding = (holder.binding() as RecyclerWxQqDeepFileItemBinding?) ?: return

        val iconRequest = if (category == 3) {
            Glide.with(binding.root.context)
                .load(R.drawable.ic_file_voice)
        } else {
            // Matching uses the lowercased full file name, so "Report.PDF" becomes "report.pdf"
            // and gets the pdf icon; the first matching branch wins.
            val suffix = data.file.name.lowercase()
            val icon = when {
                suffix.endsWith(".apk") -> R.drawable.ic_file_apk
                suffix.endsWith(".txt") -> R.drawable.ic_file_txt
                suffix.endsWith(".zip") -> R.drawable.ic_file_zip
                suffix.endsWith(".rar") -> R.drawable.ic_file_rar
                suffix.endsWith(".mp4") -> R.drawable.ic_file_mp4
                suffix.endsWith(".pdf") -> R.drawable.ic_file_pdf
                // These branches test the ending without a dot, so a name ending in "xlsx" lands
                // here.
                suffix.endsWith("xls") || suffix.endsWith("xlsx") -> R.drawable.ic_file_excel
                suffix.endsWith("doc") || suffix.endsWith("docx") -> R.drawable.ic_file_word
                suffix.endsWith("ppt") || suffix.endsWith("pptx") -> R.drawable.ic_file_ppt
                else -> R.drawable.ic_file_unkown
            }
            // Plain files load from the File and other entries load from the tree's uri, with the
            // type icon as placeholder.
            val request = if (data.fileTree.isNormalFile)
                Glide.with(binding.root.context)
                    .load(data.file)
            else
                Glide.with(binding.root.context)
                    .load(data.fileTree.uri)
            request.placeholder(icon)
        }
        // Both branches yield a Glide request for this row, which loads into checkIcon.
        iconRequest.into(binding.checkIcon)

        binding.name.text = data.file.name
        binding.size.text = FileSizeFormatter.format(data.size)
        // The binding holds the check box (@id/checked) as fileIcon and the icon as checkIcon.
        CheckStateBinder.bindChecked(binding.fileIcon, data.checked)
        // A toggle changes only the item and its box and notifies no one, so callers read the
        // selection through checkedFiles.
        binding.fileIcon.setOnClickListener {
            data.checked = !data.checked
            CheckStateBinder.bindChecked(binding.fileIcon, data.checked)
        }
    }

}
