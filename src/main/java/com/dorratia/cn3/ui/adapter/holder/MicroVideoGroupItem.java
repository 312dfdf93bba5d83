/*
 * Expandable group of MicroVideoFileItem children that reports type 0 and level 1. It holds a
 * title, a selection flag and the ScanCleanBean.MicroVideoBean it stands for.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.cn3.bean.ScanCleanBean;

public class MicroVideoGroupItem extends AbstractExpandableItem<MicroVideoFileItem> implements MultiItemEntity {

    public boolean selected;
    public String title;
    /**
     * Scan result behind this group, kept next to the title for binding code to read.
     */
    public ScanCleanBean.MicroVideoBean video;

    public MicroVideoGroupItem(String title, String tag, ScanCleanBean.MicroVideoBean video) {
        this.title = title;
        this.video = video;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
