/*
 * Holds schema version 2 and the three DAO classes, and opens DaoSession objects from the configs
 * it registers. createAllTables and dropAllTables call each DAO's static createTable or dropTable
 * in turn. OpenHelper builds every table when a database file is first created, while
 * DevOpenHelper answers any version change by dropping all tables and rebuilding them, losing
 * stored rows. newDevSession chains these steps: helper, writable database, master, session.
 */
package com.dorratia.cn3.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the superclass; raising it sends an existing database
     * through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        VirusEntityDao.createTable(db, ifNotExists);
        CacheDao.createTable(db, ifNotExists);
        AppInfoEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        VirusEntityDao.dropTable(db, ifExists);
        CacheDao.dropTable(db, ifExists);
        AppInfoEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        OpenHelper helper = new DevOpenHelper(context, name);
        // Opening the writable database creates the file or upgrades it, running onCreate or
        // onUpgrade, before any session exists.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class must be registered here for its config to be in daoConfigMap; DaoSession
        // looks up all three and needs each present.
        registerDaoClass(VirusEntityDao.class);
        registerDaoClass(CacheDao.class);
        registerDaoClass(AppInfoEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so within one session the same key maps to
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link OpenHelper#onCreate(Database)} if the SQLite database using schema version 2 doesn't exist yet.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only for a new database, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because an older schema may lack some tables; onCreate then builds
            // the current set from scratch.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
