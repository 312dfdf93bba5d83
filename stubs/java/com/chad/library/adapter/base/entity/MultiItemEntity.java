// Stand-in for the BRVAH list-adapter library (not available here), written from the app's callers:
// an item that tells a BaseMultiItemQuickAdapter which registered layout (view type) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
