package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorratia.cn3.entity.AppHeaderGroup

/**
 * Each call builds a new list of five AppHeaderGroup entries, and their order fixes the indices 0
 * to 4 that the load functions pass to loadGroupChildren.
 */
internal val headerGroupsFactory = {
    mutableListOf<MultiItemEntity>(
            AppHeaderGroup("微信垃圾清理", true).apply {
                // Each group gets its own empty subItems list, so groups never share child
                // storage.
                subItems = ArrayList()
            },
            AppHeaderGroup("QQ,TIM垃圾清理", true).apply {
                subItems = ArrayList()
            },
            AppHeaderGroup("微博垃圾清理", true).apply {
                subItems = ArrayList()
            },
            AppHeaderGroup("其他软件垃圾清理", true).apply {
                subItems = ArrayList()
            },
            AppHeaderGroup("运行缓存清理", true).apply {
                subItems = ArrayList()
            }
    )
}
