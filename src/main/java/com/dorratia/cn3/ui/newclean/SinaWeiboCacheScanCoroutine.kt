package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 2 is the position of the Weibo header group
internal fun loadSinaWeiboCaches(activity:CleanActivity,list :List<MultiItemEntity>){
    // Must stay in step with the order of groups in headerGroupsFactory.
    activity.adapter.loadGroupChildren(2,list)
}
