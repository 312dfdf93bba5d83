/*
 * The aliases debug, d, log and print all pass to the log package's Logger.log, so they share its
 * tag and level. Only info writes directly, at info level.
 */
package com.dorratia.base.util;

import android.util.Log;

/**
 * Debug log of the older screens (tag "Cleaner"); its names all log at debug level.
 */
public class Logger {
    private static final String TAG = "Cleaner";

    public static void debug(String msg) {
        com.dorratia.base.log.Logger.log(msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void print(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
