/*
 * Reads and writes int values in the private shared-preference file "com.ad.share.preference".
 * Reads return the given default when a key is absent, and writes are applied asynchronously.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;

public final class AdPreferences {
    public static final int getPreferenceInt(Context context, String str, int i) {
        return context.getSharedPreferences("com.ad.share.preference", 0).getInt(str, i);
    }

    public static final void putPreferenceInt(Context context, String str, int i) {
        context.getSharedPreferences("com.ad.share.preference", 0).edit().putInt(str, i).apply();
    }

    static {
        new AdPreferences();
    }

    private AdPreferences() {
    }
}
