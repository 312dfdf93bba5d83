/*
 * Leaf entry in a multi-type list that holds one FileBean. Its type 1 sets it apart from
 * FileGroupItem's type 0.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.cn3.bean.FileBean;

public class FileChildItem implements MultiItemEntity {

    public FileBean file;

    public FileChildItem(FileBean file, String path) {
        this.file = file;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
