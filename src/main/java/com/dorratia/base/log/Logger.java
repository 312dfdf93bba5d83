/*
 * Writes debug and error lines under one tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.dorratia.base.log;

import android.util.Log;

/**
 * Log of the coroutine-based screens (tag "Cleaner").
 */
public class Logger {
    private static final String TAG = "Cleaner";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
