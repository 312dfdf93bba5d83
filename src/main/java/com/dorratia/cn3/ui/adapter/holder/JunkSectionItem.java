/*
 * Section row whose content is a String. It carries the size, path and the check, expand and hide
 * flags that a junk list needs for each row. All are plain fields that stay zero, null or false
 * until set.
 */
package com.dorratia.cn3.ui.adapter.holder;

import com.chad.library.adapter.base.entity.SectionEntity;

public class JunkSectionItem extends SectionEntity<String> {

    private long size;
    private String path;
    private boolean checked;
    private boolean expanded;
    private boolean hidden;

    /**
     * The first argument marks the row as a header, and the second is the header text passed to
     * SectionEntity.
     */
    public JunkSectionItem(boolean header, String header1) {
        super(header, header1);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getPath() {
        return path;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHidden() {
        return hidden;
    }
}
