/*
 * Binds each File to a list row that shows its name, its modification time and an icon. Folders
 * show their entry count and a folder icon. APK files show the icon that OpenFilTypeUtil extracts
 * from the package. Other files are loaded by Glide from their path, with an extension-based icon
 * shown while loading and on failure.
 */
package com.dorratia.cn3.ui.newfilemanager

import android.annotation.SuppressLint
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.bumptech.glide.Glide
import com.dorratia.cn3.newbase.BaseRecyclerViewAdapter
import com.dorratia.cn3.util.format.OpenFilTypeUtil
import kotlinx.android.synthetic.main.recycler_file_manager_item.view.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileManagerAdapter : BaseRecyclerViewAdapter<File>() {
    /**
     * A single formatter is shared by all rows and renders the time as year/month/day hour:minute
     * in the default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    override fun getItemLayout(position: Int): Int {
        return R.layout.recycler_file_manager_item
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(data: File, itemView: View, position: Int) {
        // The checks run top to bottom on the lower-cased name. .xlsx, .pptx and .docx need their
        // own branches because they don't end with the shorter extension. Unmatched names get
        // ic_file_unkown, and folders ignore this value.
        val icon = when {
            data.name.toLowerCase(Locale.getDefault()).endsWith(".apk") -> R.drawable.ic_file_apk
            data.name.toLowerCase(Locale.getDefault()).endsWith(".xls") -> R.drawable.ic_file_excel
            data.name.toLowerCase(Locale.getDefault()).endsWith(".xlsx") -> R.drawable.ic_file_excel
            data.name.toLowerCase(Locale.getDefault()).endsWith(".log") -> R.drawable.ic_file_log
            data.name.toLowerCase(Locale.getDefault()).endsWith(".mp4") -> R.drawable.ic_file_mp4
            data.name.toLowerCase(Locale.getDefault()).endsWith(".amr") -> R.drawable.ic_file_audio
            data.name.toLowerCase(Locale.getDefault()).endsWith(".pdf") -> R.drawable.ic_file_pdf
            data.name.toLowerCase(Locale.getDefault()).endsWith(".ppt") -> R.drawable.ic_file_ppt
            data.name.toLowerCase(Locale.getDefault()).endsWith(".pptx") -> R.drawable.ic_file_ppt
            data.name.toLowerCase(Locale.getDefault()).endsWith(".rar") -> R.drawable.ic_file_rar
            data.name.toLowerCase(Locale.getDefault()).endsWith(".txt") -> R.drawable.ic_file_txt
            data.name.toLowerCase(Locale.getDefault()).endsWith(".doc") -> R.drawable.ic_file_word
            data.name.toLowerCase(Locale.getDefault()).endsWith(".docx") -> R.drawable.ic_file_word
            data.name.toLowerCase(Locale.getDefault()).endsWith(".zip") -> R.drawable.ic_file_zip
            data.name.toLowerCase(Locale.getDefault()).endsWith(".data") -> R.drawable.ic_file_data
            else -> R.drawable.ic_file_unkown
        }
        val context = itemView.context
        itemView.file_name.text = data.name
        val iconRequestManager = if (data.isDirectory) {
            // listFiles is null when the folder can't be read, so the count shows 0. A folder with
            // 3 entries reads "3项 | " followed by the formatted time.
            itemView.file_modify_information.text = "${data.listFiles()?.size ?: 0}项 | ${dateFormat.format(Date(data.lastModified()))}"
            Glide.with(context).load(R.drawable.ic_file_folder)
        } else {
            itemView.file_modify_information.text = dateFormat.format(Date(data.lastModified()))
            // APK rows return early from both branches, so they never reach the Glide call at the
            // end.
            if (data.name.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
                // A null icon falls back to the generic APK drawable.
                OpenFilTypeUtil.getIcon(context, data.path)?.let {
                    itemView.file_icon.setImageDrawable(it)
                    return
                }
                itemView.file_icon.setImageResource(R.drawable.ic_file_apk)
                return
            }
            // Glide decodes the file itself, so a picture can show its own thumbnail. When
            // decoding fails, the extension icon chosen above is shown.
            Glide.with(itemView.context).load(data.absolutePath).apply(com.bumptech.glide.request.RequestOptions().placeholder(icon).error(icon))
        }
        // Both the folder branch and the non-APK file branch end here, loading the request into
        // the row's icon view.
        iconRequestManager.into(itemView.file_icon)
    }
}
