/*
 * Tools-list heading row holding only a title; it reports view type 1.
 */
package com.torrebex.clean3v2.entity

import model.ListItem

class ToolsParentItem(val title: String) : ListItem {

    override fun viewType(): Int {
        return 1
    }

}
