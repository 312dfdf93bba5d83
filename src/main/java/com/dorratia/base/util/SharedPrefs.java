/*
 * Static access to one private preferences file named after the package plus "_preferences", the
 * name the platform uses for default preferences. Values are therefore shared with
 * PreferenceManager.getDefaultSharedPreferences.
 */
package com.dorratia.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences, read and written by key.
 */
public class SharedPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * A missing key reads as 0 here and as null in getString.
     */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background; a read right after already sees the new value in
        // memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, Long value) {
        // Unboxing value means a null Long throws NullPointerException.
        putLong(context, key, value);
    }
}
