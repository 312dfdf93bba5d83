/*
 * Integer item-type codes that tell file, group and header list entries apart.
 */
package com.dorratia.cn3.entity;

public final class AppCacheKt {
    public static final int APP_CACHE_TYPE_FILE = 65281;
    public static final int APP_CACHE_TYPE_GROUP = 65282;
    public static final int APP_CACHE_TYPE_HEADER = 65283;
}
