/*
 * Builds one greenDAO session with a DAO for each of three entity types. The constructor takes
 * each DAO's config from the shared map, clones it, and sets up that clone's identity scope. It
 * then creates the DAOs on those clones and registers each under its entity class. clear() empties
 * the three identity caches together.
 */
package com.tj.tcm.db;

import com.tj.tcm.vo.HistoryVo;
import com.tj.tcm.vo.NotificationInfoVo;
import com.tj.tcm.vo.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyVoDaoConfig;
    private final DaoConfig notificationInfoVoDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final HistoryVoDao historyVoDao;
    private final NotificationInfoVoDao notificationInfoVoDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get() yields null for a DAO class that is absent from the map, and clone() would then
        // throw NullPointerException, so all three DAO classes must be keys in daoConfigMap.
        historyVoDaoConfig = daoConfigMap.get(HistoryVoDao.class).clone();
        historyVoDaoConfig.initIdentityScope(type);

        notificationInfoVoDaoConfig = daoConfigMap.get(NotificationInfoVoDao.class).clone();
        notificationInfoVoDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // The configs are fully set up before the DAOs are built, because each DAO is built on its
        // config.
        historyVoDao = new HistoryVoDao(historyVoDaoConfig, this);
        notificationInfoVoDao = new NotificationInfoVoDao(notificationInfoVoDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        registerDao(HistoryVo.class, historyVoDao);
        registerDao(NotificationInfoVo.class, notificationInfoVoDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * Drops the cached entity instances, so later loads read fresh objects from the database;
     * stored rows are not affected.
     */
    public void clear() {
        historyVoDaoConfig.clearIdentityScope();
        notificationInfoVoDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public HistoryVoDao getHistoryVoDao() {
        return historyVoDao;
    }

    public NotificationInfoVoDao getNotificationInfoVoDao() {
        return notificationInfoVoDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
