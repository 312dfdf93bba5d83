/*
 * Manages the local "app_cache_info.db" at version 1 and creates three empty tables, cache_path,
 * pack_info and dir_name, when the file is first created. cache_path links to pack_info through
 * pkg_id and pack_id, the same keys CacheDbAccess joins on.
 */
package com.dorratia.cn3.util.cachedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheInfoDbHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table is created only when the framework passes a database.
        if (db != null) {
            db.execSQL(
                    "create table cache_path(\n"
                            + "    cache_id integer,\n"
                            + "    type integer,\n"
                            + "    info text,\n"
                            + "    pkg_id integer,\n"
                            + "    path text\n)"
            );
        }

        if (db != null) {
            db.execSQL(
                    "create table pack_info(\n"
                            + "    pack_id integer,\n"
                            + "    package_name text,\n"
                            + "    app_name text\n)"
            );
        }

        if (db != null) {
            db.execSQL(
                    "create table dir_name(\n"
                            + "    name text,\n"
                            + "    hint text,\n"
                            + "    path text\n)"
            );
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    public CacheInfoDbHelper(Context context) {
        super(context, "app_cache_info.db", null, 1);
        // Opening the database here runs onCreate during construction on a fresh install instead
        // of on a later access, so building this helper does disk I/O.
        this.getWritableDatabase();
    }
}
