package com.dorratia.cn3.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Parent (group) row of ToolsAdapter; ToolsAdapter only tests for it to end a group's divider.
 */
public class ToolParentBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 65281;
    }
}
