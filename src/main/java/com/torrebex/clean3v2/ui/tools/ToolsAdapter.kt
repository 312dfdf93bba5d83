/*
 * Binds a mixed list of tool group headers and tool entries to two row layouts, and chooses how to
 * fill each row from the runtime class of its item. Header rows get their item, and only the
 * header at position 0 hides its top gap. Entry rows get their item and an icon loaded through
 * Glide. Whether an entry shows its divider depends on the item after it in the list.
 */
package com.torrebex.clean3v2.ui.tools

import android.view.View
import androidx.core.view.isVisible
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerToolsChildBinding
import com.torrebex.clean3v2.databinding.RecyclerToolsParentBinding
import com.torrebex.clean3v2.entity.ToolsChildItem
import com.torrebex.clean3v2.entity.ToolsParentItem
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseMultiLayoutAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import model.ListItem

class ToolsAdapter : BaseMultiLayoutAdapter() {

    init {
        registerLayout(1, R.layout.recycler_tools_parent)
        registerLayout(2, R.layout.recycler_tools_child)
    }

    override fun bindData(
        data: ListItem,
        holder: BaseRecyclerViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        // The row is filled according to the item's class, so itemViewType is not read here; items
        // of any other class leave the row unbound.
        when (data) {
            is ToolsParentItem -> {
                // A null binding returns early and leaves the row as it was; a non-null binding of
                // another class would make this cast throw.
                val binding = holder.binding() as RecyclerToolsParentBinding? ?: return
                binding.item = data
                if (position == 0) {
                    binding.parentGap.isVisible = false
                }
            }

            is ToolsChildItem -> {
                val binding = holder.binding() as RecyclerToolsChildBinding? ?: return
                binding.toolsChildItem = data
                Glide.with(binding.root.context)
                    .load(data.iconRes)
                    .into(binding.toolIcon)

                // The last child of a group (or of the whole list) shows no divider
                val nextIsParentItem =
                    position < itemCount - 1 && items()[position + 1] is ToolsParentItem
                if (nextIsParentItem || position == itemCount - 1) {
                    binding.divider.visibility = View.INVISIBLE
                }
            }

            else -> {}
        }
    }
}
