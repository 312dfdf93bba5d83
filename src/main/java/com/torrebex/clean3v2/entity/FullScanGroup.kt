package com.torrebex.clean3v2.entity

import adapter.ListItem

data class FullScanGroup constructor(
    val name: String,
    var children: MutableList<FullScanFile>
) : ListItem {
    /**
     * Group headers report view type 0, the value an adapter uses to tell them from file rows at
     * 1.
     */
    override fun viewType(): Int = 0

    var checked = false
    var expanded = false
}
