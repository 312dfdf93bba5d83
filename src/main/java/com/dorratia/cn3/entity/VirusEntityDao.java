/*
 * Maps VirusEntity objects to rows of the VIRUS_ENTITY table through greenDAO's AbstractDao, keyed
 * by the Long id in the _id column. createTable and dropTable manage the table, the two bindValues
 * overloads copy an entity into a statement, and the readEntity pair and readKey rebuild fields
 * from a cursor row. Property index n, cursor column offset + n and statement parameter n + 1 all
 * refer to the same field, so they change together. The two boolean fields are written as 1 or 0
 * and read back as nonzero tests.
 */
package com.dorratia.cn3.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIRUS_ENTITY".
 */
public class VirusEntityDao extends AbstractDao<VirusEntity, Long> {

    public static final String TABLENAME = "VIRUS_ENTITY";

    /**
     * Properties of entity VirusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the only property flagged as key; it is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApkSource = new Property(1, String.class, "apkSource", false, "APK_SOURCE");
        public final static Property ApkShaHash = new Property(2, String.class, "apkShaHash", false, "APK_SHA_HASH");
        /**
         * SQLite has no boolean type, so isVirus and hasUploadShaHash live in INTEGER NOT NULL
         * columns holding 1 or 0.
         */
        public final static Property IsVirus = new Property(3, boolean.class, "isVirus", false, "IS_VIRUS");
        public final static Property Result = new Property(4, String.class, "result", false, "RESULT");
        public final static Property PkgName = new Property(5, String.class, "pkgName", false, "PKG_NAME");
        public final static Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
        public final static Property HasUploadShaHash = new Property(7, boolean.class, "hasUploadShaHash", false, "HAS_UPLOAD_SHA_HASH");
    }


    public VirusEntityDao(DaoConfig config) {
        super(config);
    }

    public VirusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false SQLite raises an error
        // if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a NULL id gets
        // the next id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"VIRUS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APK_SOURCE\" TEXT," + // 1: apkSource
                "\"APK_SHA_HASH\" TEXT," + // 2: apkShaHash
                "\"IS_VIRUS\" INTEGER NOT NULL ," + // 3: isVirus
                "\"RESULT\" TEXT," + // 4: result
                "\"PKG_NAME\" TEXT," + // 5: pkgName
                "\"APP_NAME\" TEXT," + // 6: appName
                "\"HAS_UPLOAD_SHA_HASH\" INTEGER NOT NULL );"); // 7: hasUploadShaHash
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIRUS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VirusEntity entity) {
        // Clearing first means a null field left unbound goes in as NULL, not as the value bound
        // for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so id (property 0) is parameter 1.
            stmt.bindLong(1, id);
        }
 
        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }
 
        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        // Parameter 4 is property 3, IS_VIRUS; true is bound as 1 and false as 0.
        stmt.bindLong(4, entity.getIsVirus() ? 1L: 0L);
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        // Parameter 8 is property 7, HAS_UPLOAD_SHA_HASH, again 1 for true and 0 for false.
        stmt.bindLong(8, entity.getHasUploadShaHash() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VirusEntity entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's Database wrapper; the
        // two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }
 
        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        stmt.bindLong(4, entity.getIsVirus() ? 1L: 0L);
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        stmt.bindLong(8, entity.getHasUploadShaHash() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, offset + 0; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VirusEntity readEntity(Cursor cursor, int offset) {
        // Nullable text and key columns go through isNull so NULL becomes null. Booleans come back
        // as getShort(...) != 0, so a stored 1 reads as true, 0 as false, and any other nonzero
        // value also as true.
        VirusEntity entity = new VirusEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apkSource
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apkShaHash
            cursor.getShort(offset + 3) != 0, // isVirus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // result
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkgName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appName
            cursor.getShort(offset + 7) != 0 // hasUploadShaHash
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VirusEntity entity, int offset) {
        // Refills an existing entity in place, using the same columns and boolean rule as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApkSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApkShaHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsVirus(cursor.getShort(offset + 3) != 0);
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasUploadShaHash(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VirusEntity entity, long rowId) {
        // The SQLite row id becomes the entity's id: an entity inserted with a null id that lands
        // in row 12 now has id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VirusEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(VirusEntity entity) {
        // An entity counts as keyed only once id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells greenDAO that VirusEntity objects may be changed after insert, such as having
        // their key set.
        return true;
    }
    
}
