package com.dorratia.cn3.entity;

import i.a.a.c_2;
import i.a.a.j.d_2;
import i.a.a.k.a;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see c_2
 */
public class DaoSession extends c_2 {

    private final a virusEntityDaoConfig;
    private final a cacheDaoConfig;
    private final a appInfoEntityDaoConfig;

    private final VirusEntityDao virusEntityDao;
    private final CacheDao cacheDao;
    private final AppInfoEntityDao appInfoEntityDao;

    public DaoSession(i.a.a.i.a db, d_2 type, Map<Class<? extends i.a.a.a<?, ?>>,
            a> daoConfigMap) {
        super(db);

        // Each session clones the shared config, so applying type and clearing it affect only this
        // session's DAOs.
        virusEntityDaoConfig = daoConfigMap.get(VirusEntityDao.class).clone();
        virusEntityDaoConfig.a(type);

        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.a(type);

        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.a(type);

        // DAOs are built after their configs have type applied, so they start with this session's
        // setting.
        virusEntityDao = new VirusEntityDao(virusEntityDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);

        registerDao(VirusEntity.class, virusEntityDao);
        registerDao(Cache.class, cacheDao);
        registerDao(AppInfoEntity.class, appInfoEntityDao);
    }
    
    /**
     * Calls a() on each of this session's DAO configs; the configs shared in daoConfigMap are not
     * touched.
     */
    public void clear() {
        virusEntityDaoConfig.a();
        cacheDaoConfig.a();
        appInfoEntityDaoConfig.a();
    }

    public VirusEntityDao getVirusEntityDao() {
        return virusEntityDao;
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public AppInfoEntityDao getAppInfoEntityDao() {
        return appInfoEntityDao;
    }

}
