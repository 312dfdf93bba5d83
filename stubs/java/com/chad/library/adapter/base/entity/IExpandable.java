// Stand-in for the BRVAH list-adapter library (not available here), written from the app's callers:
// an item whose sub-items a BaseQuickAdapter can expand into (and collapse out of) its data list.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of this item in the tree (the app's groups say 0 or 1). */
    int getLevel();
}
