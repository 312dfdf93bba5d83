/*
 * One video's id, path, name, size and modified time, plus a selection flag.
 */
package com.torrebex.clean3v2.entity

data class VideoInfo(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val modified: Long
) {
    /**
     * A body property, so equals, hashCode and copy ignore it.
     */
    var checked = false
}
