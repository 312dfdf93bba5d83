/*
 * Header row at level 0 of an expandable list that holds AppGroupCache sub items and rolls their
 * sizes and check states up into one value each.
 */
package com.dorratia.cn3.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorratia.cn3.newbase.transformToSet

class AppHeaderGroup(val headerTitle: String, var loadingState: Boolean) :
        AbstractExpandableItem<AppGroupCache>(), MultiItemEntity {

    var selectState = 0

    override fun getItemType(): Int = 65283

    override fun getLevel(): Int = 0

    /**
     * Adds up sub group sizes starting from 0L. Each group contributes its total size when
     * readyForDelete is true, otherwise only its selected size. An empty header yields 0.
     */
    fun groupSize(readyForDelete: Boolean = false): Long {
        return subItems.fold(0L) { acc: Long, app: AppGroupCache -> acc + (if (readyForDelete) app.totalGroupSize() else app.selectedGroupSize()) }
    }

    // 2 when there are no sub groups or all of them report 2, 0 when all report 0, otherwise 1
    fun groupState(): Int {
        if (subItems.isEmpty()) return 2
        val subGroupsState = subItems.transformToSet { it.groupState() }
        return when {
            subGroupsState.size == 1 && subGroupsState.contains(2) -> 2
            subGroupsState.size == 1 && subGroupsState.contains(0) -> 0
            else -> 1
        }
    }
}
