/*
 * Lazy factory that builds a CacheInfoDbHelper from the application context. Because that
 * constructor opens the writable database, invoking it creates "app_cache_info.db" and its tables
 * if they are absent.
 */
package com.dorratia.cn3.util.cachedb;

import android.content.Context;

import com.dorratia.cn3.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CacheDbHelperInitializer extends Lambda<CacheInfoDbHelper> implements Function0<CacheInfoDbHelper> {
    public static final CacheDbHelperInitializer INSTANCE = new CacheDbHelperInitializer();

    CacheDbHelperInitializer() {
        super(0);
    }

    @Override
    public final CacheInfoDbHelper invoke() {
        Context context = BaseApplication.getAppContext();
        return new CacheInfoDbHelper(context);
    }
}
