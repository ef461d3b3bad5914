/*
 * Wraps a greenDAO AbstractDao that each subclass supplies through getAbstractDao, and turns every
 * insert, delete, update and refresh into a boolean result. Each of these calls the DAO once and
 * returns true if the call returned, or false if it threw SQLiteException; other exception types
 * still propagate. loadAll, runInTx and the query methods pass straight through to the DAO, so
 * their SQLiteExceptions reach the caller. getAbstractDao is called anew on every operation, so
 * the subclass decides whether one DAO instance is reused.
 */
package com.tj.base.database;

import android.database.sqlite.SQLiteException;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class GreenDaoManager<M, K> implements ITableManager<M, K> {

    /**
     * Must return a usable DAO on every call; no method here checks it for null, so a null return
     * throws NullPointerException instead of yielding false.
     */
    public abstract AbstractDao<M, K> getAbstractDao();

    @Override
    public boolean insert(M entity) {
        boolean isInsert;
        try {
            // True means only that no SQLiteException was thrown; a primary key clash, for
            // example, makes the insert throw and the method return false.
            getAbstractDao().insert(entity);
            isInsert = true;
        } catch (SQLiteException e) {
            isInsert = false;
        }
        return isInsert;
    }

    @Override
    public boolean insertOrReplace(M entity) {
        boolean isInsert;
        try {
            // A row with the same key is replaced instead of causing a failure, so duplicates do
            // not turn the result false.
            getAbstractDao().insertOrReplace(entity);
            isInsert = true;
        } catch (SQLiteException e) {
            isInsert = false;
        }
        return isInsert;
    }

    @Override
    public boolean insertInTx(List<M> list) {
        boolean isInsert;
        try {
            // The whole list is written in one transaction, and a SQLiteException rolls it back,
            // so false means none of the list was kept.
            getAbstractDao().insertInTx(list);
            isInsert = true;
        } catch (SQLiteException e) {
            isInsert = false;
        }
        return isInsert;
    }

    @Override
    public boolean insertOrReplaceInTx(List<M> list) {
        boolean isInsert;
        try {
            getAbstractDao().insertOrReplaceInTx(list);
            isInsert = true;
        } catch (SQLiteException e) {
            isInsert = false;
        }
        return isInsert;
    }

    @Override
    public boolean delete(M entity) {
        boolean isDelete;
        try {
            getAbstractDao().delete(entity);
            isDelete = true;
        } catch (SQLiteException e) {
            isDelete = false;
        }
        return isDelete;
    }

    @Override
    public boolean deleteByKey(K key) {
        boolean isDeleteByKey;
        try {
            getAbstractDao().deleteByKey(key);
            isDeleteByKey = true;
        } catch (SQLiteException e) {
            isDeleteByKey = false;
        }
        return isDeleteByKey;
    }

    @Override
    public boolean deleteInTx(List<M> list) {
        boolean isDelete;
        try {
            getAbstractDao().deleteInTx(list);
            isDelete = true;
        } catch (SQLiteException e) {
            isDelete = false;
        }
        return isDelete;
    }

    @Override
    public boolean deleteByKeyInTx(K... key) {
        boolean isDeleteByKey;
        try {
            getAbstractDao().deleteByKeyInTx(key);
            isDeleteByKey = true;
        } catch (SQLiteException e) {
            isDeleteByKey = false;
        }
        return isDeleteByKey;
    }

    @Override
    public boolean deleteAll() {
        boolean isDeleteAll;
        try {
            getAbstractDao().deleteAll();
            isDeleteAll = true;
        } catch (SQLiteException e) {
            isDeleteAll = false;
        }
        return isDeleteAll;
    }

    @Override
    public boolean update(M entity) {
        boolean isUpdate;
        try {
            getAbstractDao().update(entity);
            isUpdate = true;
        } catch (SQLiteException e) {
            isUpdate = false;
        }
        return isUpdate;
    }

    @Override
    public final boolean updateInTx(M... entities) {
        boolean isUpdate;
        try {
            getAbstractDao().updateInTx(entities);
            isUpdate = true;
        } catch (SQLiteException e) {
            isUpdate = false;
        }
        return isUpdate;
    }

    @Override
    public boolean updateInTx(List<M> list) {
        boolean isUpdate;
        try {
            getAbstractDao().updateInTx(list);
            isUpdate = true;
        } catch (SQLiteException e) {
            isUpdate = false;
        }
        return isUpdate;
    }

    @Override
    public M load(K key) {
        M data;
        try {
            // Null is returned both for a caught SQLiteException and whenever the DAO itself
            // returns null, so callers cannot tell the two apart.
            data = getAbstractDao().load(key);
        } catch (SQLiteException e) {
            data = null;
        }
        return data;
    }

    @Override
    public List<M> loadAll() {
        // Unlike the other reads and writes, nothing is caught here, so a SQLiteException reaches
        // the caller.
        return getAbstractDao().loadAll();
    }

    @Override
    public boolean refresh(M entity) {
        boolean isRefresh;
        try {
            getAbstractDao().refresh(entity);
            isRefresh = true;
        } catch (SQLiteException e) {
            isRefresh = false;
        }
        return isRefresh;
    }

    /**
     * An SQLiteException thrown by the runnable or the transaction rolls the transaction back and
     * then reaches the caller.
     */
    @Override
    public void runInTx(Runnable runnable) {
        getAbstractDao().getSession().runInTx(runnable);
    }

    @Override
    public QueryBuilder<M> queryBuilder() {
        return getAbstractDao().queryBuilder();
    }

    @Override
    public List<M> queryRaw(String where, String... selectionArg) {
        return getAbstractDao().queryRaw(where, selectionArg);
    }

    @Override
    public Query<M> queryRawCreate(String where, Object[] selectionArg) {
        // Builds a reusable Query without running it; the arguments bind as in queryRaw.
        return getAbstractDao().queryRawCreate(where, selectionArg);
    }

    @Override
    public Query<M> queryRawCreateListArgs(String where, Collection<Object> selectionArg) {
        return getAbstractDao().queryRawCreateListArgs(where, selectionArg);
    }

}
