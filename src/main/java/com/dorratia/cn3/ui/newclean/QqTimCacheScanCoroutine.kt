package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 1 is the position of the QQ/TIM header group
internal fun loadQqTimCaches(activity: CleanActivity, list :List<MultiItemEntity>){
    // Must stay in step with the order of groups in headerGroupsFactory.
    activity.adapter.loadGroupChildren(1,list)
}
