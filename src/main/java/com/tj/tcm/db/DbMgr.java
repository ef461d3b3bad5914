/*
 * Process-wide singleton that opens tcm.db and hands out one manager per table. init() must run
 * before any getter: it opens a writable database at schema version 6, makes a session, clears
 * that session's caches, then builds the three table managers on that session. Before init() the
 * getters return null and clearAllTableCache() throws NullPointerException, since mDaoSession is
 * still unset.
 */
package com.tj.tcm.db;

import android.content.Context;

import com.tj.base.database.GreenDaoOpenHelper;
import com.tj.base.database.IDbManager;
import com.tj.base.database.MigrationHelper;
import com.tj.base.utils.BuildConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbMgr implements IDbManager {

    private static DbMgr instance;

    private static final String DB_NAME = "tcm.db";
    private DaoSession mDaoSession;

    private UserTblMgr userTblMgr;
    private HistoryTblMgr historyTblMgr;
    private NotificationInfoTblMgr notificationInfoTblMgr;

    private DbMgr() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock keeps two racing
     * threads from each making one.
     */
    public static DbMgr getInstance() {
        if (instance == null) {
            synchronized (DbMgr.class) {
                if (instance == null) {
                    instance = new DbMgr();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        GreenDaoOpenHelper helper = new GreenDaoOpenHelper(context, DB_NAME, 6, daoClasses());
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession();

        // Runs on the newly created session, before the table managers are built on it.
        clearAllTableCache();

        // 将表生成器放置进内存中
        putTableManager();
        // These flags come from the utils module's BuildConfig, not com.tj.tcm's; they are static,
        // so they govern migration and query logging for the whole process.
        MigrationHelper.DEBUG = BuildConfig.DEBUG;
        QueryBuilder.LOG_SQL = BuildConfig.LOGDEBUG;
        QueryBuilder.LOG_VALUES = BuildConfig.LOGDEBUG;
    }

    private void putTableManager() {
        userTblMgr = new UserTblMgr(mDaoSession);
        historyTblMgr = new HistoryTblMgr(mDaoSession);
        notificationInfoTblMgr = new NotificationInfoTblMgr(mDaoSession);
    }

    public void clearAllTableCache() {
        mDaoSession.clear();
    }

    public UserTblMgr getUserTblMgr() {
        return userTblMgr;
    }

    public HistoryTblMgr getHistoryTblMgr() {
        return historyTblMgr;
    }
    public NotificationInfoTblMgr getNotificationInfoTblMgr() {
        return notificationInfoTblMgr;
    }

    /**
     * DAO classes passed to the open helper for the database, in user, history and notification
     * order.
     */
    private Class<? extends AbstractDao<?, ?>>[] daoClasses() {
        return new Class[]{UserBeanDao.class, HistoryVoDao.class, NotificationInfoVoDao.class};
    }
}
