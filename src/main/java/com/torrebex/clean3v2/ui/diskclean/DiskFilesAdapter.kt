/*
 * Binds each scanned file to a row with a thumbnail and a check mark. Tapping the check mark flips
 * that file's checked flag in place. Because each toggle writes directly into the item object,
 * getCheckedStates reads the selection back as one Boolean per item, in adapter order.
 */
package com.torrebex.clean3v2.ui.diskclean

import util.CheckStateBinder
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerDiskListFileBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class DiskFilesAdapter : BaseRecyclerViewAdapter<CustomCleanFileExt>() {
    override fun layoutId(viewType: Int): Int {
        return R.layout.recycler_disk_list_file
    }

    override fun bindData(
        data: CustomCleanFileExt,
        holder: BaseRecyclerViewHolder,
        position: Int,
        type: Int
    ) {
        (holder.binding() as RecyclerDiskListFileBinding?)?.apply {
            fileExt = data

            // The placeholder is chosen by the lower-cased file ending, so "Setup.APK" gets the
            // apk icon. Any ending not listed falls back to the unknown-file icon.
            val iconRes = data.file.name.lowercase().run {
                if (endsWith(".apk")) R.drawable.ic_file_apk
                else if (endsWith(".txt")) R.drawable.ic_file_txt
                else if (endsWith(".zip")) R.drawable.ic_file_zip
                else if (endsWith(".rar")) R.drawable.ic_file_rar
                else if (endsWith(".mp4")) R.drawable.ic_file_mp4
                else R.drawable.ic_file_unkown
            }

            // Normal files are loaded from their File and other files from the file tree's uri. In
            // both cases the extension icon shows until the image loads.
            if (data.fileTree.isNormalFile) {
                Glide.with(root.context).load(data.file)
            } else {
                Glide.with(root.context).load(data.fileTree.uri)
            }.placeholder(iconRes).into(fileThumb)

            // 设置选中状态
            CheckStateBinder.bindChecked(checkedView, data.checked)

            checkedView.setOnClickListener {
                // The bound item itself is changed, so the new state is what getCheckedStates
                // reports. Only the check view is redrawn.
                data.checked = data.checked.not()
                CheckStateBinder.bindChecked(checkedView, data.checked)
            }
        }
    }

    fun getCheckedStates(): List<Boolean> {
        return items().map { it.checked }
    }
}
