package com.dorratia.cn3.entity;

import com.dorratia.cn3.newbase.AndroidExtensionsKt;

import java.util.List;
import java.util.Set;

/**
 * 缓存垃圾
 *
 * @see ICacheGarbage
 */

public final class CacheGarbageKt {

    /**
     * Marks every file safe to delete unless all of them already are, in which case all are unmarked.
     */
    public static final void changeFileSetState(GroupCacheGarbage groupCacheGarbage) {
        // Any state other than 0 (all marked) leads to marking every file; an empty set gives
        // state 2 and loops over nothing.
        boolean good = selectedState(groupCacheGarbage) != 0;
        for (FileCacheGarbage info : groupCacheGarbage.getFileSet()) {
            info.setSafeDeleted(good);
        }
    }

    /**
     * 0 when every file is marked safe to delete, 2 when none is (or the set is empty), 1 otherwise.
     */
    public static final int selectedState(GroupCacheGarbage groupCacheGarbage) {
        Set<Boolean> set = AndroidExtensionsKt.transformToSet(groupCacheGarbage.getFileSet(), it -> it.getSafeDeleted());
        // The booleans are collapsed into a set, so one distinct value means a uniform group:
        // {true} gives 0, {} or {false} gives 2, {true, false} gives 1.
        return (set.size() == 1 && set.contains(Boolean.valueOf(true))) ? 0 : (set.isEmpty() || (set.size() == 1 && set.contains(Boolean.valueOf(false)))) ? 2 : 1;
    }

    public static final long cacheSize(GroupCacheGarbage groupCacheGarbage) {
        long size = 0;
        for (FileCacheGarbage info : groupCacheGarbage.getFileSet()) {
            // Sizes are summed as long; the total counts every file in the set, whether marked or
            // not.
            size += AndroidExtensionsKt.fileLength(info.getFile());
        }
        return size;
    }

    /**
     * 0 when everything in the list is selected, 2 when nothing is, 1 otherwise.
     */
    public static final int state(List<? extends ICacheGarbage> list) {
        // The first element decides how the whole list is read, so the list must be non-empty and
        // hold only one kind; an empty list throws and a mixed list fails on the cast.
        boolean isFileGroup = list.get(0) instanceof FileCacheGarbage;
        if (isFileGroup) {
            Set<Boolean> set = AndroidExtensionsKt.transformToSet(list, it -> ((FileCacheGarbage) it).getSafeDeleted());
            return (set.size() == 1 && set.contains(true)) ? 0 : (set.size() == 1 && set.contains(false)) ? 2 : 1;
        } else {
            Set<Integer> set = AndroidExtensionsKt.transformToSet(list, it -> selectedState((GroupCacheGarbage) it));
            // Groups are combined by their selectedState: all 0 gives 0, all 2 gives 2, and any
            // mix, including groups in state 1, gives 1.
            return (set.size() == 1 && set.contains(0)) ? 0 : (set.size() == 1 && set.contains(2)) ? 2 : 1;
        }
    }

}
