/*
 * Supplies the base manager with the session's user DAO and defines no queries of its own, so
 * user-table work uses only inherited methods.
 */
package com.tj.tcm.db;

import com.tj.base.database.GreenDaoManager;
import com.tj.tcm.vo.UserBean;

import org.greenrobot.greendao.AbstractDao;

public class UserTblMgr extends GreenDaoManager<UserBean, Long> {
    private DaoSession mDaoSession;

    public UserTblMgr(DaoSession daoSession) {
        super();
        this.mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<UserBean, Long> getAbstractDao() {
        return mDaoSession.getUserBeanDao();
    }
}
