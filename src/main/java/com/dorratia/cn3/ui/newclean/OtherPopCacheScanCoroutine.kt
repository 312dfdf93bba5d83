package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 3 is the position of the "other apps" header group
internal fun loadOtherPopCaches(activity:CleanActivity,list :List<MultiItemEntity>){
    // Must stay in step with the order of groups in headerGroupsFactory.
    activity.adapter.loadGroupChildren(3,list)
}
