/*
 * Wraps the greenDAO VirusEntityDao from the shared DaoSession in a lazily created singleton that
 * offers lookup by APK SHA hash, save and update. getInstance builds the store once under a class
 * lock. The DAO is fetched in the constructor, so DatabaseHolder must be ready before the first
 * getInstance call.
 */
package com.dorratia.cn3.db;

import com.dorratia.cn3.entity.VirusEntity;
import com.dorratia.cn3.entity.VirusEntityDao;
import com.dorratia.cleaner.util.DatabaseHolder;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class VirusEntityStore {
    private static VirusEntityStore instance;
    private VirusEntityDao virusEntityDao;

    private VirusEntityStore() {
        DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao();
        this.virusEntityDao = DatabaseHolder.getInstance().getDaoSession().getVirusEntityDao();
    }

    public static VirusEntityStore getInstance() {
        if (instance == null) {
            synchronized (VirusEntityStore.class) {
                if (instance == null) {
                    instance = new VirusEntityStore();
                }
            }
        }
        return instance;
    }

    public VirusEntity queryByApkShaHash(String apkShaHash) {
        QueryBuilder<VirusEntity> queryBuilder = this.virusEntityDao.queryBuilder();
        queryBuilder.where(VirusEntityDao.Properties.ApkShaHash.eq(apkShaHash), new WhereCondition[0]);
        // unique() returns null when no row matches and throws when more than one row matches.
        return queryBuilder.build().unique();
    }

    public void save(VirusEntity entity) {
        // greenDAO's save inserts when the entity has no key and updates otherwise, while update
        // expects the row to exist already.
        this.virusEntityDao.save(entity);
    }

    public void update(VirusEntity entity) {
        this.virusEntityDao.update(entity);
    }
}
