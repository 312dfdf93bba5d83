/*
 * Binds app permission items to rows showing an icon, a granted-state badge and a checkbox. The
 * checked flag is stored on each item, so bindData, the row click, uncheckItem,
 * checkMissingPermissions and getCheckedItems all read and write the same state. The checkbox is
 * shown only for apps that lack data permission but have a data directory.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerTiramisuAppItemBinding
import com.torrebex.clean3v2.entity.AppDataPermission
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.CheckStateBinder
import java.util.Locale

@TargetApi(33)
class TiramisuAppAdapter :
    BaseRecyclerViewAdapter<AppDataPermission>() {
    override fun layoutId(viewType: Int): Int {
        return R.layout.recycler_tiramisu_app_item
    }

    override fun bindData(
        item: AppDataPermission,
        holder: BaseRecyclerViewHolder,
        viewType: Int,
        position: Int,
    ) {
        // Rows without the expected binding are left unbound.
        val recyclerViewHolder = (holder.binding() as RecyclerTiramisuAppItemBinding?) ?: return
        recyclerViewHolder.appDataPermission = item

        // The badge and the checkbox use opposite permission tests, so at most one of them is
        // visible per row.
        recyclerViewHolder.permissionState.visibility = if (item.hasAppDataPermission(
                recyclerViewHolder.root.context,
            )
        ) View.VISIBLE else View.GONE
        Glide.with(recyclerViewHolder.root.context)
            .load(item.icon)
            .transform(RoundedCorners(16))
            .into(recyclerViewHolder.appIcon)

        recyclerViewHolder.stateChecker.visibility =
            if (!item.hasAppDataPermission(recyclerViewHolder.root.context) && item.hasDataDir()) View.VISIBLE else View.GONE
        // Rows are recycled, so the checkbox must be redrawn from the item on every bind.
        CheckStateBinder.bindChecked(recyclerViewHolder.stateChecker, item.checked)
        recyclerViewHolder.stateChecker.setOnClickListener {
            // Toggling updates the item and redraws only this checkbox, without notifying the
            // adapter.
            item.checked = !item.checked
            CheckStateBinder.bindChecked(recyclerViewHolder.stateChecker, item.checked)
        }
    }

    fun notifyPackageChanged(packageName: String) {
        // Package names are compared case-insensitively; no match gives -1, which the range check
        // below skips.
        val index = items().indexOfFirst {
            it.packageName.lowercase(Locale.ROOT) == packageName.lowercase(Locale.ROOT)
        }
        if (index in items().indices) {
            notifyItemChanged(index)
        }
    }

    fun getCheckedItems(): List<AppDataPermission> {
        return items().filter { it.checked }
    }
    fun uncheckItem(position: Int) {
        // Positions at or past the list size are ignored.
        if (position < items().size) {
            items()[position].checked = false
            notifyItemChanged(position)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun checkMissingPermissions(context: Context) {
        // Checks exactly the items whose checkbox is visible; items already checked stay checked
        // and none are unchecked.
        items().asSequence()
            .filter { it.hasDataDir() && !it.hasAppDataPermission(context) }
            .forEach { it.checked = true }
        // Any row may have changed, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}
