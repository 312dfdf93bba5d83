/*
 * Groups AppFileCache entries under one expandable list header that has a description and an icon.
 * From the children's safeDelete flags it works out whether all, some or none of them are
 * selected, and how many bytes that covers. Sizes come from AndroidExtensionsKt.fileLength on each
 * child's file, so they are read again on every call rather than stored. The selectState field is
 * only stored and returned; nothing here keeps it in step with groupState.
 */
package com.dorratia.cn3.entity;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.cn3.newbase.AndroidExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class AppGroupCache
        extends AbstractExpandableItem<AppFileCache>
        implements MultiItemEntity {

    private final Drawable icon;
    private final String groupDescription;
    private int selectState;

    public AppGroupCache(String groupDescription, Drawable drawable) {
        this.groupDescription = groupDescription;
        this.icon = drawable;
    }

    public final String getGroupDescription() {
        return this.groupDescription;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public int getItemType() {
        return AppCacheKt.APP_CACHE_TYPE_GROUP;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public final int getSelectState() {
        return this.selectState;
    }

    // 0: all files selected, 1: some selected, 2: none selected or no files
    public final int groupState() {
        if (getSubItems().isEmpty()) {
            return 2;
        }
        List<AppFileCache> subItems = getSubItems();
        // Collapsing the children's flags into a set leaves one value when they all agree and two
        // when they differ. For example, flags true, false, true give {true, false}, which falls
        // through to state 1.
        Set<Boolean> transformToSet = AndroidExtensionsKt.transformToSet(subItems,
                AppFileCache::getSafeDelete);
        int i;
        if (transformToSet.size() == 1 && transformToSet.contains(false)) {
            i = 2;
        } else if (transformToSet.size() == 1 && transformToSet.contains(true)) {
            i = 0;
        } else {
            i = 1;
        }
        return i;
    }

    /**
     * Keeps only the children flagged safeDelete, then sums their file lengths. If no child is
     * flagged, the result is 0.
     */
    public final long selectedGroupSize() {
        Iterable subItems = getSubItems();
        Collection arrayList = new ArrayList();
        for (Object element : subItems) {
            if (((AppFileCache) element).getSafeDelete()) {
                arrayList.add(element);
            }
        }
        long total = 0;
        for (AppFileCache cache : (List<AppFileCache>) arrayList) {
            total += AndroidExtensionsKt.fileLength(cache.getCacheFile());
        }
        return total;
    }

    public final void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    /**
     * Sums the file length of every child, whatever its flag. An empty group gives 0.
     */
    public final long totalGroupSize() {
        Iterable subItems = getSubItems();
        long total = 0;
        for (AppFileCache cache : (Iterable<? extends AppFileCache>) subItems) {
            total += AndroidExtensionsKt.fileLength(cache.getCacheFile());
        }
        return total;
    }
}
