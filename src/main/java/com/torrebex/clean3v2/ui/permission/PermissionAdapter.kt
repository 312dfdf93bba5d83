/*
 * Adapter that shows PermissionItem rows in a RecyclerView through BaseRecyclerViewAdapter. Every
 * position uses one layout, and each item is handed to its row's data binding; a holder without a
 * binding is left unbound.
 */
package com.torrebex.clean3v2.ui.permission

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerPermissionItemBinding
import com.torrebex.clean3v2.entity.PermissionItem
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class PermissionAdapter : BaseRecyclerViewAdapter<PermissionItem>() {

    override fun layoutId(position: Int): Int {
        return R.layout.recycler_permission_item
    }

    override fun bindData(
        data: PermissionItem,
        holder: BaseRecyclerViewHolder,
        position: Int,
        viewType: Int
    ) {
        val binding = holder.binding() as RecyclerPermissionItemBinding?
        binding?.setPermissionItem(data)
    }
}
