/*
 * A named group of scanned file rows, shown as list view type 0.
 */
package com.torrebex.clean3v2.entity

import model.ListItem

data class FullScanGroup constructor(
    val name: String,
    var children: List<FullScanFile>
) : ListItem {
    override fun viewType(): Int = 0

    /**
     * Declared in the body, so checked and expanded are left out of equals, hashCode and copy.
     */
    var checked = false
    var expanded = false
}
