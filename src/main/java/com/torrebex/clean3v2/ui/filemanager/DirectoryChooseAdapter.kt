/*
 * Adapter for the directory list in DirectoryChooseDialog. Every row uses one layout and binds its
 * FileTree to the row's data binding, and the bind is skipped when the holder's binding is null.
 */
package com.torrebex.clean3v2.ui.filemanager

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerDirectoryItemBinding
import com.torrebex.clean3v2.entity.FileTree
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class DirectoryChooseAdapter : BaseRecyclerViewAdapter<FileTree>() {
    override fun layoutId(position: Int) = R.layout.recycler_directory_item

    override fun bindData(
        data: FileTree,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int,
    ) {
        (holder.binding() as RecyclerDirectoryItemBinding?)?.setFileTree(data)
    }
}
