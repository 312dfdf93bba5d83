/*
 * A VideoCleanRule list that routes the Object-typed contains, indexOf, lastIndexOf and remove
 * through typed overloads. Arguments that are not rules are turned away before ArrayList searches.
 */
package com.torrebex.clean3v2.entity;

import java.util.ArrayList;

public final class VideoCleanRules extends ArrayList<VideoCleanRule> {
    @Override
    public final boolean contains(Object obj) {
        // A null argument fails instanceof, so contains reports false even when the list holds
        // null.
        if (obj instanceof VideoCleanRule) {
            return contains((VideoCleanRule) obj);
        }
        return false;
    }

    /**
     * Counts through super.size, which keeps the size override from calling back into itself.
     */
    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof VideoCleanRule) {
            return indexOf((VideoCleanRule) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof VideoCleanRule) {
            return lastIndexOf((VideoCleanRule) obj);
        }
        return -1;
    }

    public final VideoCleanRule removeByIndex(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first equal rule is removed; duplicates after it stay in place.
        if (obj instanceof VideoCleanRule) {
            return remove((VideoCleanRule) obj);
        }
        return false;
    }

    public boolean remove(VideoCleanRule videoCleanRule) {
        return super.remove(videoCleanRule);
    }

    public VideoCleanRule removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    /**
     * Equality here is whatever VideoCleanRule.equals defines, since ArrayList.contains compares
     * with equals.
     */
    public boolean contains(VideoCleanRule videoCleanRule) {
        return super.contains(videoCleanRule);
    }

    public int indexOf(VideoCleanRule videoCleanRule) {
        return super.indexOf(videoCleanRule);
    }

    public int lastIndexOf(VideoCleanRule videoCleanRule) {
        return super.lastIndexOf(videoCleanRule);
    }
}
