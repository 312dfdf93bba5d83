// Stand-in for the BRVAH list-adapter library (not available here), written from the app's callers:
// one row of a BaseSectionQuickAdapter, either a section header (isHeader, header) or a content row (t).
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public String header;
    public T t;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
