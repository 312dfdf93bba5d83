/*
 * Groups files under a name, with expand and check state kept outside equals.
 */
package com.torrebex.clean3v2.entity

data class DeepGroup(
    val name: String,
    val files: MutableList<CustomCleanFileExt>
) : IDeepGroup {
    var expanded: Boolean = false
    var checked: Boolean = false
}
