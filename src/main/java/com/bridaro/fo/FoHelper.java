/*
 * Loads the native library fo once, at class initialization, then exposes five synchronized static
 * native methods that serialize on the FoHelper.class monitor.
 */
package com.bridaro.fo;

public class FoHelper {

    static {
        System.loadLibrary("fo");
    }

    public synchronized static native String fo(String url);

    public synchronized static native String fx(String token);

    public synchronized static native boolean fi();

    public synchronized static native String fm(String path);

    public synchronized static native String fz();
}
