/*
 * A process-wide singleton that maps request codes to pending PermissionCallbacks in a static
 * LinkedHashMap.
 */
package com.dorratia.cn3.newbase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 权限授权注册
 */
final class PermissionCallbackRegistry {
    private static final Map<Integer, PermissionCallback> callbacks;
    public static final PermissionCallbackRegistry INSTANCE = new PermissionCallbackRegistry();

    static {
        new AtomicInteger(255);
        callbacks = new LinkedHashMap();
    }

    private PermissionCallbackRegistry() {
    }

    /**
     * Looks up and removes in one call, so a callback is handed out at most once; a code that is
     * unknown or already taken returns null.
     */
    public final PermissionCallback takeCallback(int requestCode) {
        PermissionCallback permissionCallback = callbacks.get(Integer.valueOf(requestCode));
        callbacks.remove(Integer.valueOf(requestCode));
        return permissionCallback;
    }
}
