/*
 * Gives each session its own copy of the three DAO configs, sets their identity scope to the
 * requested type, and builds one DAO per entity bound to this session. registerDao links each
 * entity class to its DAO so greenDAO's generic session methods can route calls by the entity's
 * class.
 */
package com.dorratia.cn3.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig virusEntityDaoConfig;
    private final DaoConfig cacheDaoConfig;
    private final DaoConfig appInfoEntityDaoConfig;

    private final VirusEntityDao virusEntityDao;
    private final CacheDao cacheDao;
    private final AppInfoEntityDao appInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The shared config is cloned so the identity scope set up next belongs to this session
        // alone. daoConfigMap needs an entry for VirusEntityDao, or get returns null and this line
        // throws.
        virusEntityDaoConfig = daoConfigMap.get(VirusEntityDao.class).clone();
        virusEntityDaoConfig.initIdentityScope(type);

        cacheDaoConfig = daoConfigMap.get(CacheDao.class).clone();
        cacheDaoConfig.initIdentityScope(type);

        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.initIdentityScope(type);

        // Each DAO gets this session's own config, not the shared one from DaoMaster.
        virusEntityDao = new VirusEntityDao(virusEntityDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);

        // Keyed by entity class, so a call like insert(entity) on the session reaches the DAO for
        // that entity's type.
        registerDao(VirusEntity.class, virusEntityDao);
        registerDao(Cache.class, cacheDao);
        registerDao(AppInfoEntity.class, appInfoEntityDao);
    }
    
    /**
     * Calls clearIdentityScope() on each of this session's DAO configs; the configs shared in daoConfigMap are not
     * touched.
     */
    public void clear() {
        virusEntityDaoConfig.clearIdentityScope();
        cacheDaoConfig.clearIdentityScope();
        appInfoEntityDaoConfig.clearIdentityScope();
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
