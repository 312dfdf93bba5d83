/*
 * Supplies the lazy value behind CacheDbAccess's database. On first access, invoke opens
 * "app_cache_info_encrypted.db" with the application context, copying it from assets when it is
 * not yet in the app's data directory. Any failure from the open propagates out of the lazy.
 */
package com.dorratia.cn3.util.cachedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorratia.cn3.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CacheDatabaseInitializer extends Lambda<SQLiteDatabase> implements Function0<SQLiteDatabase> {
    public static final CacheDatabaseInitializer INSTANCE = new CacheDatabaseInitializer();

    CacheDatabaseInitializer() {
        super(0);
    }

    @Override
    public final SQLiteDatabase invoke() {
        CacheDbAccess access = CacheDbAccess.INSTANCE;
        Context context = BaseApplication.getAppContext();
        return CacheDbAccess.openDatabaseFor(access, context, "app_cache_info_encrypted.db");
    }
}
