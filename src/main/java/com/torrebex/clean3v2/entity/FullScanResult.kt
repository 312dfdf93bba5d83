/*
 * Holds a full scan's files sorted into four category lists, each starting empty.
 */
package com.torrebex.clean3v2.entity

import collection.CollectionUtils

data class FullScanResult(
    var fragments: MutableList<CustomCleanFileExt> = CollectionUtils.emptyList(),
    var caches: MutableList<CustomCleanFileExt> = CollectionUtils.emptyList(),
    var larges: MutableList<CustomCleanFileExt> = CollectionUtils.emptyList(),
    var apks: MutableList<CustomCleanFileExt> = CollectionUtils.emptyList()
) {
    /**
     * True only when all four lists are empty; a single file in any list makes it false.
     */
    val isEmpty: Boolean get() = fragments.isEmpty() && caches.isEmpty() && larges.isEmpty() && apks.isEmpty()
}
