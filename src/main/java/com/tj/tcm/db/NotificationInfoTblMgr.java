/*
 * Stores and reads notification records through the session's greenDAO DAO. Messages are inserted
 * as given. Each reader clears the DAO's identity scope, queries with ANDed filters and copies the
 * result into a new list. The readers by content type and by id return only rows whose IsOpen is
 * false.
 */
package com.tj.tcm.db;

import com.tj.base.database.GreenDaoManager;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class NotificationInfoTblMgr extends GreenDaoManager<NotificationInfoVo, Long> {
    private DaoSession mDaoSession;

    public NotificationInfoTblMgr(DaoSession daoSession) {
        super();
        this.mDaoSession = daoSession;
    }

    @Override
    public AbstractDao<NotificationInfoVo, Long> getAbstractDao() {
        return mDaoSession.getNotificationInfoVoDao();
    }

    /**
     * No lookup comes before the insert, so nothing here stops the same message from being stored
     * twice.
     */
    public void saveMessage(NotificationInfoVo notificationInfoVo){
        getAbstractDao().detachAll();
        insert(notificationInfoVo);
    }

    /**
     * Filters on MsgType only. The overload below returns every row, whatever its type or IsOpen
     * value.
     */
    public List<NotificationInfoVo> getNotificationInfoList(String msgType){
        List<NotificationInfoVo> list = new ArrayList<>();
        getAbstractDao().detachAll();
        if(queryBuilder().where(NotificationInfoVoDao.Properties.MsgType.eq(msgType)).list() != null){
            list.addAll(queryBuilder().where(NotificationInfoVoDao.Properties.MsgType.eq(msgType)).list());
        }
        return list;
    }

    public List<NotificationInfoVo> getNotificationInfoList(){
        List<NotificationInfoVo> list = new ArrayList<>();
        getAbstractDao().detachAll();
        if(queryBuilder().list() != null){
            list.addAll(queryBuilder().list());
        }
        return list;
    }

    /**
     * Returns unopened rows of one ContentType, meaning rows with that type whose IsOpen is false.
     * If none match, the list is empty.
     */
    public List<NotificationInfoVo> getNotificationSubcribAndCurriList(String contentType){
        List<NotificationInfoVo> list = new ArrayList<>();
        getAbstractDao().detachAll();
        if(queryBuilder().where(NotificationInfoVoDao.Properties.ContentType.eq(contentType), NotificationInfoVoDao.Properties.IsOpen.eq(false)).list() != null){
            list.addAll(queryBuilder().where(NotificationInfoVoDao.Properties.ContentType.eq(contentType), NotificationInfoVoDao.Properties.IsOpen.eq(false)).list());
        }
        return list;
    }

    /**
     * Returns a list that is either empty or holds the rows whose Id equals the argument and that
     * are still unopened.
     */
    public List<NotificationInfoVo> getNotificationById(String id){
        List<NotificationInfoVo> list = new ArrayList<>();
        getAbstractDao().detachAll();
        if(queryBuilder().where(NotificationInfoVoDao.Properties.Id.eq(id), NotificationInfoVoDao.Properties.IsOpen.eq(false)).list() != null){
            list.addAll(queryBuilder().where(NotificationInfoVoDao.Properties.Id.eq(id), NotificationInfoVoDao.Properties.IsOpen.eq(false)).list());
        }
        return list;
    }
}
