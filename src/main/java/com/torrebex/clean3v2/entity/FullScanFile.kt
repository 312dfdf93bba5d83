/*
 * Wraps one scanned file with a check flag as a list row of view type 1.
 */
package com.torrebex.clean3v2.entity

import model.ListItem

data class FullScanFile(
    val fileExt: CustomCleanFileExt,
    var checked: Boolean = false
) : ListItem {
    override fun viewType(): Int = 1
}
