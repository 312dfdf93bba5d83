package com.dorratia.cn3.util.cachedb;

import android.content.Context;

import com.dorratia.cn3.BaseApplication;

import f.y.d.k;

final class CacheDbHelperInitializer extends k<CacheInfoDbHelper> implements f.y.c.a<CacheInfoDbHelper> {
    public static final CacheDbHelperInitializer INSTANCE = new CacheDbHelperInitializer();

    CacheDbHelperInitializer() {
        super(0);
    }

    @Override
    public final CacheInfoDbHelper invoke() {
        // Uses the application context so the helper is not tied to any activity's lifetime.
        Context context = BaseApplication.getAppContext();
        return new CacheInfoDbHelper(context);
    }
}
