/*
 * Tools-list child row (title, drawable icon, id) reporting view type 2, distinct from parent
 * rows.
 */
package com.torrebex.clean3v2.entity

import model.ListItem
import androidx.annotation.DrawableRes

class ToolsChildItem(
    val title: String,
    @DrawableRes val iconRes: Int,
    val itemId: Int,
) : ListItem {

    override fun viewType(): Int {
        return 2
    }

}
