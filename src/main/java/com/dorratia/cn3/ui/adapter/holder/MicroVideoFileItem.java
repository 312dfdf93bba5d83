/*
 * Child entry of type 1 that holds one FileBean and sits under a MicroVideoGroupItem, whose type
 * is 0.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.cn3.bean.FileBean;

public class MicroVideoFileItem implements MultiItemEntity {

    public FileBean file;

    public MicroVideoFileItem(FileBean file, String title) {
        this.file = file;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
