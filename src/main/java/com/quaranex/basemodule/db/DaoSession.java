/*
 * Creates a greenDAO session with one DAO for TemporaryStorageBean, whose identity-scope cache is
 * built from this session's own copy of the configuration. Callers reach the DAO through the
 * getter and can empty the cache with clear().
 */
package com.quaranex.basemodule.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig temporaryStorageBeanDaoConfig;

    private final TemporaryStorageBeanDao temporaryStorageBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloned so the identity scope set up next belongs to this session alone, leaving the
        // map's config untouched for other sessions.
        temporaryStorageBeanDaoConfig =
                daoConfigMap.get(TemporaryStorageBeanDao.class).clone();
        temporaryStorageBeanDaoConfig.initIdentityScope(type);

        temporaryStorageBeanDao = new TemporaryStorageBeanDao(
                temporaryStorageBeanDaoConfig, this);

        registerDao(TemporaryStorageBean.class, temporaryStorageBeanDao);
    }

    public void clear() {
        // Drops cached entities, so later loads read rows afresh from the database.
        temporaryStorageBeanDaoConfig.clearIdentityScope();

    }

    public TemporaryStorageBeanDao getTemporaryStorageBeanDao() {
        return temporaryStorageBeanDao;
    }

}
