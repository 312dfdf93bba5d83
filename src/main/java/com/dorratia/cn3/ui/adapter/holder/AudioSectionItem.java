/*
 * Section row for an AudioBean list with a selection flag. The flag starts false, because the only
 * constructor leaves it unset, and changes only through setSelected.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dorratia.cn3.bean.AudioBean;

public class AudioSectionItem extends SectionEntity<AudioBean> {

    private boolean selected;

    public AudioSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
