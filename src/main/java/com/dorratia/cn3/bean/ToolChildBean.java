package com.dorratia.cn3.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of ToolsAdapter (item type 65282): an icon and a title.
 */
public class ToolChildBean implements MultiItemEntity {

    private final int icon;
    private final String title;

    public ToolChildBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 65282;
    }
}
