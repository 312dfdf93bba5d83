/*
 * Reads every row of a CACHE table from one SQLite database, kept in a static field, into a list
 * of Cache entities. openDatabase must run before queryAllCaches, which uses that field directly.
 * Later openDatabase calls keep the first database even when given another file.
 */
package com.dorratia.cn3.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorratia.cn3.entity.Cache;

import java.util.ArrayList;
import java.util.List;

public class CacheDbHelper {
    private static SQLiteDatabase database;

    public static void openDatabase(String dbFile, SQLiteDatabase.CursorFactory factory) {
        if (database == null) {
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, factory);
        }
    }

    public static List<Cache> queryAllCaches() {
        List<Cache> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // getColumnIndexOrThrow makes a missing _id, pkgname, apkname, type, path, advice or
            // reg column throw IllegalArgumentException instead of reading an index of -1.
            cursor = database.rawQuery("select * from CACHE", null);
            while (cursor.moveToNext()) {
                Long id = Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                String pkgname = cursor.getString(cursor.getColumnIndexOrThrow("pkgname"));
                String apkname = cursor.getString(cursor.getColumnIndexOrThrow("apkname"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                Integer advice = Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("advice")));
                Integer reg = Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("reg")));
                Cache cache = new Cache();
                cache.setId(id);
                cache.setPkgname(pkgname);
                cache.setApkname(apkname);
                cache.setType(type);
                cache.setPath(path);
                cache.setAdvice(advice);
                cache.setReg(reg);
                list.add(cache);
            }
        } finally {
            // The cursor is closed even when a column lookup throws, and an empty table yields an
            // empty list.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
