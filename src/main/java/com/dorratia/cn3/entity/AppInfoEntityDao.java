/*
 * Maps AppInfoEntity to the APP_INFO_ENTITY SQLite table for greenDAO. It creates and drops the
 * table, binds an entity's fields to insert and update statements, and rebuilds entities from
 * cursor rows. The position of each of the seventeen columns is fixed in four places that must
 * agree: the Properties ordinals, the column order in createTable, the 1-based bind indices
 * (ordinal plus one) and the cursor offsets (offset plus ordinal). The primary key is the nullable
 * Long id mapped to _id. When it is null on insert, SQLite chooses the row id and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.dorratia.cn3.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppInfoEntityDao extends AbstractDao<AppInfoEntity, Long> {

    public static final String TABLENAME = "APP_INFO_ENTITY";

    /**
     * Each Property gives the ordinal, Java type, field name, whether it is the primary key, and
     * the column name. Only Id is marked as the key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public static final Property PackName = new Property(2, String.class, "packName", false, "PACK_NAME");
        public static final Property Version = new Property(3, String.class, "version", false, "VERSION");
        public static final Property PkgSize = new Property(4, long.class, "pkgSize", false, "PKG_SIZE");
        public static final Property Uid = new Property(5, int.class, "uid", false, "UID");
        public static final Property CacheSize = new Property(6, long.class, "cacheSize", false, "CACHE_SIZE");
        public static final Property CodeSize = new Property(7, long.class, "codeSize", false, "CODE_SIZE");
        public static final Property DataSize = new Property(8, long.class, "dataSize", false, "DATA_SIZE");
        public static final Property DataDir = new Property(9, String.class, "dataDir", false, "DATA_DIR");
        public static final Property IsInstall = new Property(10, boolean.class, "isInstall", false,
                "IS_INSTALL");
        public static final Property FileName = new Property(11, String.class, "fileName", false,
                "FILE_NAME");
        public static final Property InRom = new Property(12, boolean.class, "inRom", false, "IN_ROM");
        public static final Property UserApp = new Property(13, boolean.class, "userApp", false,
                "USER_APP");
        public static final Property IsLocked = new Property(14, boolean.class, "isLocked", false,
                "IS_LOCKED");
        public static final Property IsSetLock = new Property(15, boolean.class, "isSetLock", false,
                "IS_SET_LOCK");
        public static final Property LockTime = new Property(16, long.class, "lockTime", false,
                "LOCK_TIME");
    }

    public AppInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public AppInfoEntityDao(DaoConfig config, DaoSession dSession) {
        super(config, dSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op on a database that already has the table, instead
        // of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id and the string columns are nullable. Every number and boolean is INTEGER NOT
        // NULL, with booleans stored as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"PACK_NAME\" TEXT," + // 2: packName
                "\"VERSION\" TEXT," + // 3: version
                "\"PKG_SIZE\" INTEGER NOT NULL ," + // 4: pkgSize
                "\"UID\" INTEGER NOT NULL ," + // 5: uid
                "\"CACHE_SIZE\" INTEGER NOT NULL ," + // 6: cacheSize
                "\"CODE_SIZE\" INTEGER NOT NULL ," + // 7: codeSize
                "\"DATA_SIZE\" INTEGER NOT NULL ," + // 8: dataSize
                "\"DATA_DIR\" TEXT," + // 9: dataDir
                "\"IS_INSTALL\" INTEGER NOT NULL ," + // 10: isInstall
                "\"FILE_NAME\" TEXT," + // 11: fileName
                "\"IN_ROM\" INTEGER NOT NULL ," + // 12: inRom
                "\"USER_APP\" INTEGER NOT NULL ," + // 13: userApp
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 14: isLocked
                "\"IS_SET_LOCK\" INTEGER NOT NULL ," + // 15: isSetLock
                "\"LOCK_TIME\" INTEGER NOT NULL );"); // 16: lockTime
    }

    /**
     * With ifExists false, dropping a table that is absent makes execSQL fail; with ifExists true,
     * the drop is simply skipped.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first matters because a null string or id is simply not bound. Without the clear, a
     * reused statement would keep the previous entity's value in that slot instead of writing
     * NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfoEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so an insert writes NULL into the INTEGER PRIMARY
        // KEY and SQLite picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }

        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(3, packName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        stmt.bindLong(5, entity.getPkgSize());
        stmt.bindLong(6, entity.getUid());
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());

        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(10, dataDir);
        }
        // Booleans are written as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(11, entity.getIsInstall() ? 1L : 0L);

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(12, fileName);
        }
        stmt.bindLong(13, entity.getInRom() ? 1L : 0L);
        stmt.bindLong(14, entity.getUserApp() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsSetLock() ? 1L : 0L);
        stmt.bindLong(17, entity.getLockTime());
    }

    /**
     * Makes the same bindings as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement wrapper. Any column change has to be made in both overloads.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfoEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }

        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(3, packName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        stmt.bindLong(5, entity.getPkgSize());
        stmt.bindLong(6, entity.getUid());
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());

        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(10, dataDir);
        }
        stmt.bindLong(11, entity.getIsInstall() ? 1L : 0L);

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(12, fileName);
        }
        stmt.bindLong(13, entity.getInRom() ? 1L : 0L);
        stmt.bindLong(14, entity.getUserApp() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsSetLock() ? 1L : 0L);
        stmt.bindLong(17, entity.getLockTime());
    }

    /**
     * Reads only the _id column at the given offset, and returns null for a NULL key so that it is
     * not mistaken for a real id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The offset shifts every column index, so an entity can be read from a row whose columns do
     * not start at 0. For example, with offset 3, appName comes from cursor column 4.
     */
    @Override
    public AppInfoEntity readEntity(Cursor cursor, int offset) {
        AppInfoEntity entity = new AppInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
                cursor.getLong(offset + 4), // pkgSize
                cursor.getInt(offset + 5), // uid
                cursor.getLong(offset + 6), // cacheSize
                cursor.getLong(offset + 7), // codeSize
                cursor.getLong(offset + 8), // dataSize
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataDir
                cursor.getShort(offset + 10) != 0, // isInstall
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileName
                cursor.getShort(offset + 12) != 0, // inRom
                cursor.getShort(offset + 13) != 0, // userApp
                cursor.getShort(offset + 14) != 0, // isLocked
                cursor.getShort(offset + 15) != 0, // isSetLock
                cursor.getLong(offset + 16) // lockTime
        );
        return entity;
    }

    /**
     * Fills an existing instance in place instead of creating a new one, reading the same columns
     * at the same offsets as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, AppInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkgSize(cursor.getLong(offset + 4));
        entity.setUid(cursor.getInt(offset + 5));
        entity.setCacheSize(cursor.getLong(offset + 6));
        entity.setCodeSize(cursor.getLong(offset + 7));
        entity.setDataSize(cursor.getLong(offset + 8));
        entity.setDataDir(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Booleans are read as shorts and compared with 0, so any non-zero stored value, not only
        // 1, becomes true.
        entity.setIsInstall(cursor.getShort(offset + 10) != 0);
        entity.setFileName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInRom(cursor.getShort(offset + 12) != 0);
        entity.setUserApp(cursor.getShort(offset + 13) != 0);
        entity.setIsLocked(cursor.getShort(offset + 14) != 0);
        entity.setIsSetLock(cursor.getShort(offset + 15) != 0);
        entity.setLockTime(cursor.getLong(offset + 16));
    }

    /**
     * Called after an insert with SQLite's row id. Writing the id into the entity lets later
     * update or delete calls find the row, and the returned value is the key greenDAO records for
     * the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(AppInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(AppInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null. An entity with
     * no id counts as not yet stored.
     */
    @Override
    public boolean hasKey(AppInfoEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO update operations on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
