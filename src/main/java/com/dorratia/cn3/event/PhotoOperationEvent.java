/*
 * Event carrying one all-selected flag, which is set only in the constructor; equality, hash code
 * and string form all come from that flag alone.
 */
package com.dorratia.cn3.event;

import com.dorratia.base.activity.EmptyPlaceholder;

public final class PhotoOperationEvent extends EmptyPlaceholder {

    private boolean allSelected;

    public PhotoOperationEvent(boolean allSelected) {
        this.allSelected = allSelected;
    }

    @Override
    public boolean equals(Object o ) {
        if(this == o) return true;
        if(!(o instanceof PhotoOperationEvent)) return false;
        final PhotoOperationEvent other = (PhotoOperationEvent) o;
        return allSelected == other.allSelected;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so two events are equal exactly when their
        // hashes match.
        int result = (allSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoOperationEvent(allSelected=" + allSelected + ")";
    }
}
