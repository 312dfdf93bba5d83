/*
 * Maps Cache objects to rows of the CACHE table through greenDAO's AbstractDao, keyed by the Long
 * cacheId kept in the _id column. createTable and dropTable manage the table itself, the two
 * bindValues overloads copy an entity's fields into a statement, and the readEntity pair and
 * readKey turn a cursor row back into fields. Column position ties these together: Properties
 * index n, cursor column offset + n and statement parameter n + 1 all name the same field, so
 * adding or reordering a column means changing all of them and createTable together.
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
 * DAO for table "CACHE".
 */
public class CacheDao extends AbstractDao<Cache, Long> {

    public static final String TABLENAME = "CACHE";

    /**
     * Properties of entity Cache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * cacheId, not id, is the primary key: it is the only property with the key flag set and
         * it maps to _id, so id is an ordinary nullable column.
         */
        public final static Property CacheId = new Property(0, Long.class, "cacheId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Pkgname = new Property(2, String.class, "pkgname", false, "PKGNAME");
        public final static Property Apkname = new Property(3, String.class, "apkname", false, "APKNAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        /**
         * advice and reg are primitive ints, so they always carry a value, which matches their NOT
         * NULL columns in createTable.
         */
        public final static Property Advice = new Property(6, int.class, "advice", false, "ADVICE");
        public final static Property Reg = new Property(7, int.class, "reg", false, "REG");
    }


    public CacheDao(DaoConfig config) {
        super(config);
    }

    public CacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CACHE" (...) and
        // does nothing when the table exists; with false SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted
        // with a NULL key gets the next id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cacheId
                "\"ID\" INTEGER," + // 1: id
                "\"PKGNAME\" TEXT," + // 2: pkgname
                "\"APKNAME\" TEXT," + // 3: apkname
                "\"TYPE\" TEXT," + // 4: type
                "\"PATH\" TEXT," + // 5: path
                "\"ADVICE\" INTEGER NOT NULL ," + // 6: advice
                "\"REG\" INTEGER NOT NULL );"); // 7: reg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cache entity) {
        // Bindings are cleared first because a statement is reused across entities; a null field
        // is simply left unbound, so it goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            // Statement parameters are 1-based, so cacheId (property 0) is parameter 1 and every
            // later field is its property index plus one.
            stmt.bindLong(1, cacheId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String pkgname = entity.getPkgname();
        if (pkgname != null) {
            stmt.bindString(3, pkgname);
        }

        String apkname = entity.getApkname();
        if (apkname != null) {
            stmt.bindString(4, apkname);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        // advice and reg are bound without a null check because they are primitive ints.
        stmt.bindLong(7, entity.getAdvice());
        stmt.bindLong(8, entity.getReg());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cache entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's Database wrapper; the
        // two must stay in step.
        stmt.clearBindings();

        Long cacheId = entity.getCacheId();
        if (cacheId != null) {
            stmt.bindLong(1, cacheId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String pkgname = entity.getPkgname();
        if (pkgname != null) {
            stmt.bindString(3, pkgname);
        }

        String apkname = entity.getApkname();
        if (apkname != null) {
            stmt.bindString(4, apkname);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getAdvice());
        stmt.bindLong(8, entity.getReg());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the key
        // is column offset + 0, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Cache readEntity(Cursor cursor, int offset) {
        // Arguments follow the Cache constructor order cacheId, id, pkgname, apkname, type, path,
        // advice, reg. Nullable columns go through isNull so NULL becomes null rather than 0;
        // advice and reg are read directly since their columns are NOT NULL.
        Cache entity = new Cache( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cacheId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkgname
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // apkname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
                cursor.getInt(offset + 6), // advice
                cursor.getInt(offset + 7) // reg
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Cache entity, int offset) {
        // Refills an existing entity in place from the same columns, in the same order, as the
        // constructing readEntity.
        entity.setCacheId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPkgname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApkname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdvice(cursor.getInt(offset + 6));
        entity.setReg(cursor.getInt(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Cache entity, long rowId) {
        // The row id SQLite assigned is written back as cacheId: a Cache inserted with a null
        // cacheId that lands in row 7 now has cacheId 7.
        entity.setCacheId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Cache entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getCacheId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Cache entity) {
        // An entity counts as keyed only once cacheId is set, by the caller or by
        // updateKeyAfterInsert.
        return entity.getCacheId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells greenDAO that Cache objects may be changed after insert, such as having their
        // key set.
        return true;
    }

}
