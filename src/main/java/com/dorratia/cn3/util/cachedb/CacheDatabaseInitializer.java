package com.dorratia.cn3.util.cachedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorratia.cn3.BaseApplication;

import f.y.d.k;

final class CacheDatabaseInitializer extends k<SQLiteDatabase> implements f.y.c.a<SQLiteDatabase> {
    public static final CacheDatabaseInitializer INSTANCE = new CacheDatabaseInitializer();

    CacheDatabaseInitializer() {
        super(0);
    }

    @Override
    public final SQLiteDatabase invoke() {
        CacheDbAccess access = CacheDbAccess.INSTANCE;
        Context context = BaseApplication.getAppContext();
        // This file name must exist in assets, because the database is copied from there on first
        // use.
        return CacheDbAccess.openDatabaseFor(access, context, "app_cache_info_encrypted.db");
    }
}
