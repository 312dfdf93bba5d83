/*
 * Section row for a list of AppInfo entries, either a header or a content row, with a selection
 * flag that can be set at construction or toggled later.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dorratia.cn3.bean.AppInfo;

public class AppSectionItem extends SectionEntity<AppInfo> {

    private boolean selected;

    public AppSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Lets a header row start out already selected.
     */
    public AppSectionItem(boolean isHeader, String header, boolean selected) {
        super(isHeader, header);

        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
