/*
 * Binds installed-app permission entries into rows with Glide-loaded icons, and lets a caller
 * remove a single row by package name while notifying the list of the change.
 */
package com.torrebex.clean3v2.ui.appmanager

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerAppListItemBinding
import com.torrebex.clean3v2.entity.AppDataPermission
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class AppListAdapter :BaseRecyclerViewAdapter<AppDataPermission>(){

    override fun layoutId( viewType: Int): Int = R.layout.recycler_app_list_item

    override fun bindData(data: AppDataPermission,holder: BaseRecyclerViewHolder, position: Int, viewType: Int) {
        (holder.binding() as RecyclerAppListItemBinding?)?.apply {
            permission = data
            Glide.with(root.context)
                .load(data.icon)
                .into(appIconView)

        }
    }

    fun  removeByPackageName(packageName: String) {
        // An unknown package name returns early and leaves the list untouched.
        val entity = items().firstOrNull { it.packageName == packageName } ?: return
        val index = items().indexOf(entity)
        items().remove(entity)
        notifyItemRemoved(index)
        // Rows from the removed index onward are rebound so their bound positions match the
        // shortened list.
        notifyItemRangeChanged(index, itemCount)
    }
}
