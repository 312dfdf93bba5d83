package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 4 is the position of the running cache header group
internal fun loadRunningCaches(activity:CleanActivity,list: List<MultiItemEntity>){
    // Must stay in step with the order of groups in headerGroupsFactory.
    activity.adapter.loadGroupChildren(4,list)
}
