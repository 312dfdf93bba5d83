/*
 * Stores CleanRule entries in an ArrayList. The Object-typed query and removal overrides forward
 * CleanRule arguments to typed methods and answer false or -1 for anything else.
 */
package com.torrebex.clean3v2.entity;

import java.util.ArrayList;

/**
 * 清理规则
 *
 */
public final class RemoteCleanRules extends ArrayList<CleanRule> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof CleanRule) {
            return contains((CleanRule) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        // Example: in a list of two equal rules, indexOf returns 0 while lastIndexOf returns 1.
        if (obj instanceof CleanRule) {
            return indexOf((CleanRule) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof CleanRule) {
            return lastIndexOf((CleanRule) obj);
        }
        return -1;
    }

    /**
     * Kept alongside removeAt; both end in ArrayList.remove(int) and return the element taken out.
     */
    public final CleanRule removeByIndex(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof CleanRule) {
            return remove((CleanRule) obj);
        }
        return false;
    }

    public boolean remove(CleanRule cleanRule) {
        return super.remove(cleanRule);
    }

    public CleanRule removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // size and getSize give the same count, because getSize reads ArrayList's count directly.
        return getSize();
    }

    public boolean contains(CleanRule cleanRule) {
        return super.contains(cleanRule);
    }

    public int indexOf(CleanRule cleanRule) {
        return super.indexOf(cleanRule);
    }

    public int lastIndexOf(CleanRule cleanRule) {
        return super.lastIndexOf(cleanRule);
    }
}
