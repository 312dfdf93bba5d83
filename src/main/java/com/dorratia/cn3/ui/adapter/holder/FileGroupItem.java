/*
 * Expandable group row that owns FileChildItem entries. It reports item type 0 and level 1, and
 * keeps a public title and selection flag that the adapter reads directly.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileGroupItem extends AbstractExpandableItem<FileChildItem> implements MultiItemEntity {

    public boolean selected;
    public String title;

    public FileGroupItem(String title, String path) {
        this.title = title;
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
