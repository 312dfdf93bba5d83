/*
 * List group of files under a name and image, reporting view type 1.
 */
package com.torrebex.clean3v2.entity

import model.ListItem

data class VideoCleanGroup(
    val name: String,
    val image: String,
    var children: List<CustomCleanFileExt>
) : ListItem {
    /**
     * These flags are body properties, so equals, hashCode and copy ignore them.
     */
    var checked = false

    var expanded = false
    override fun viewType(): Int {
        return 1;
    }
}
