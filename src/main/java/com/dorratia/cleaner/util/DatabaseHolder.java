/*
 * Holds one process-wide DAO session over the SQLite database super_cleaner-db. init opens the
 * writable database and builds the DaoMaster and DaoSession from it, and getDaoSession works only
 * after init has run.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorratia.cn3.entity.DaoMaster;
import com.dorratia.cn3.entity.DaoSession;

public class DatabaseHolder {
    private static DatabaseHolder instance;
    private DaoMaster.DevOpenHelper openHelper;
    private DaoMaster daoMaster;
    private SQLiteDatabase database;
    private DaoSession daoSession;

    public static DatabaseHolder getInstance() {
        // The instance is created lazily on the first call.
        if (instance == null) instance = new DatabaseHolder();
        return instance;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // Thrown when getDaoSession is called before init.
            throw new RuntimeException("please init");
        }
        return daoSession;
    }

    /**
     * Calling init again replaces the helper, database, master and session with new ones.
     */
    public void init(Context context) {
        openHelper = new DaoMaster.DevOpenHelper(context, "super_cleaner-db", null);
        database = openHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }
}
