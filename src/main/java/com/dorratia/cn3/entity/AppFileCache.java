/*
 * Holds one cache file as a leaf entry of an expandable list, together with its icon and a mutable
 * flag that marks whether it is selected for deletion.
 */
package com.dorratia.cn3.entity;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

public final class AppFileCache implements MultiItemEntity {

    private final File cacheFile;
    /**
     * This is the only mutable field. AppGroupCache reads it to work out its select state and the
     * byte total of its selected files.
     */
    private boolean safeDelete;
    private final Drawable icon;

    public AppFileCache(File cacheFile, boolean safeDelete, Drawable drawable) {
        this.cacheFile = cacheFile;
        this.safeDelete = safeDelete;
        this.icon = drawable;
    }

    public final File getCacheFile() {
        return cacheFile;
    }

    public final boolean getSafeDelete() {
        return safeDelete;
    }

    public final void setSafeDelete(boolean safeDelete) {
        this.safeDelete = safeDelete;
    }

    public final Drawable getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return AppCacheKt.APP_CACHE_TYPE_FILE;
    }
}
