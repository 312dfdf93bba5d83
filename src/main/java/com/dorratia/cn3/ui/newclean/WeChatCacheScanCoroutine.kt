package com.dorratia.cn3.ui.newclean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 0 is the position of the WeChat header group
internal fun loadWeChatCaches(activity:CleanActivity,list:List<MultiItemEntity>){
    // Must stay in step with the order of groups in headerGroupsFactory.
    activity.adapter.loadGroupChildren(0,list)
}
