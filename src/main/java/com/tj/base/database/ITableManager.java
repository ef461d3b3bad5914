/*
 * Declares each operation on one greenDAO-backed table: single-row and batch writes, loading by
 * key, refresh, running a block in a transaction, and building queries that return greenDAO's own
 * QueryBuilder and Query types.
 */
package com.tj.base.database;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Operations of one table: M is the entity, K its key. Write methods report success as a boolean.
 */
public interface ITableManager<M, K> {

    boolean insert(M entity);

    boolean insertOrReplace(M entity);

    boolean insertInTx(List<M> list);

    boolean insertOrReplaceInTx(List<M> list);

    boolean delete(M entity);

    boolean deleteByKey(K key);

    boolean deleteInTx(List<M> list);

    /**
     * The InTx methods take a batch, here as varargs keys; the List and varargs forms of
     * updateInTx both exist.
     */
    boolean deleteByKeyInTx(K... key);

    boolean deleteAll();

    boolean update(M entity);

    boolean updateInTx(M... entities);

    boolean updateInTx(List<M> list);

    M load(K key);

    List<M> loadAll();

    boolean refresh(M entity);

    void runInTx(Runnable runnable);

    QueryBuilder<M> queryBuilder();

    List<M> queryRaw(String where, String... selectionArg);

    Query<M> queryRawCreate(String where, Object[] selectionArg);

    /**
     * The where-clause arguments come as a collection here and as an array in queryRawCreate.
     */
    Query<M> queryRawCreateListArgs(String where, Collection<Object> selectionArg);
}
