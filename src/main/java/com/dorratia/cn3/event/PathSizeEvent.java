/*
 * Event pairing a path string with a long size, both as public fields.
 */
package com.dorratia.cn3.event;

import com.dorratia.base.activity.EmptyPlaceholder;

public class PathSizeEvent extends EmptyPlaceholder {
    public String path;
    public long size;

    public PathSizeEvent(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
