/*
 * RecyclerView adapter for ExternalPermissionItem rows: every position uses one layout, and each
 * row gets its item through data binding. removeByPermissionId drops the row whose id matches and
 * redraws the whole list.
 */
package com.torrebex.clean3v2.ui.permission

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerExternalPermissionBinding
import com.torrebex.clean3v2.entity.ExternalPermissionItem
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class ExternalPermissionAdapter :
    BaseRecyclerViewAdapter<ExternalPermissionItem>() {


    override fun layoutId(@Suppress("UNUSED_PARAMETER") position: Int): Int {
        return R.layout.recycler_external_permission
    }

    override fun bindData(
        data: ExternalPermissionItem,
        holder: BaseRecyclerViewHolder,
        @Suppress("UNUSED_PARAMETER") position: Int,
        @Suppress("UNUSED_PARAMETER") viewType: Int
    ) {
        // A holder without a binding leaves its row unbound rather than failing.
        val binding = holder.binding() as RecyclerExternalPermissionBinding?
        binding?.setPermissionItem(data)
    }

    fun removeByPermissionId(permissionId: Int) {
        // Only the first matching row is removed if several share an id.
        val index = items().indexOfFirst {
            it.permissionId == permissionId
        }
        items().removeAt(index)
        notifyDataSetChanged()
    }
}
