/*
 * Builds the two DAOs of one session from the master's configs and registers them by entity class,
 * so the base session's generic entity methods reach the right table.
 */
package com.fd.voice.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the app database; insert/insertOrReplace/delete(Object) of AbstractDaoSession
 * find the DAO by the entity's class.
 */
public class DaoSession extends AbstractDaoSession {

    private final FileModelDao fileModelDao;
    private final SaveModelDao saveModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so sessions made from the same
        // master do not share one identity cache.
        DaoConfig fileModelDaoConfig = daoConfigMap.get(FileModelDao.class).clone();
        fileModelDaoConfig.initIdentityScope(type);
        DaoConfig saveModelDaoConfig = daoConfigMap.get(SaveModelDao.class).clone();
        saveModelDaoConfig.initIdentityScope(type);

        fileModelDao = new FileModelDao(fileModelDaoConfig, this);
        saveModelDao = new SaveModelDao(saveModelDaoConfig, this);

        // Keyed by entity class; an object of any other class finds no DAO in this session.
        registerDao(FileModel.class, fileModelDao);
        registerDao(SaveModel.class, saveModelDao);
    }

    public FileModelDao getFileModelDao() {
        return fileModelDao;
    }

    public SaveModelDao getSaveModelDao() {
        return saveModelDao;
    }
}
