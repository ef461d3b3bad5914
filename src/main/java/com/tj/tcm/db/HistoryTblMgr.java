/*
 * Keeps one local table of viewed (history) and collected items for each user: articles, videos,
 * audio, experts and hospitals. Type separates history ("1") from collect ("2"), and ItemType
 * gives the kind: "1" article, "2" video, "3" audio, "4" expert, "5" hospital. Each public save
 * method fixes Type and passes the call to a private saver for its kind, which deletes the row
 * with the same key and then inserts a new one. The check, delete and list methods query the same
 * columns. Every method first detaches the DAO's cached entities so rows are read as stored.
 */
package com.tj.tcm.db;

import com.tj.base.database.GreenDaoManager;
import com.tj.tcm.vo.HistoryVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class HistoryTblMgr extends GreenDaoManager<HistoryVo, Long> {
    /**
     * Session from which getAbstractDao fetches the history DAO on each call.
     */
    private DaoSession mDaoSession;

    public HistoryTblMgr(DaoSession daoSession) {
        super();
        this.mDaoSession = daoSession;
    }

    /**
     * Returns the session's history DAO. Each method here calls it to clear the identity scope
     * before querying.
     */
    @Override
    public AbstractDao<HistoryVo, Long> getAbstractDao() {
        return mDaoSession.getHistoryVoDao();
    }

    /**
     * Replaces an article row. The key is ContentId, UserId, Type, ItemType "1" and FromFlag, so
     * saving the same article again from the same source leaves one row with the new title,
     * picture and counts. Saving it under another fromType adds a second row, and the article
     * check and delete methods also match that row because they ignore FromFlag.
     */
    private void saveArticle(String contentId, String userId, String type, String title, String pic,
            String playCount, String likeCount, String fromType) {
        // detachAll drops entities held in the DAO's identity scope, so the lookup below reads the
        // row from the database instead of returning a cached instance.
        getAbstractDao().detachAll();
        // The where conditions are ANDed. unique() returns null when no row matches and throws a
        // DaoException when more than one does, so this lookup depends on the delete-then-insert
        // below keeping one row per key.
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq("1"),
                                HistoryVoDao.Properties.FromFlag.eq(fromType)).build().unique();
        // Deleting and then inserting keeps at most one row per key. Without the delete, each save
        // would add a duplicate, and unique() would throw on it later.
        if(historyVo != null){
            delete(historyVo);
        }
        HistoryVo newHistoryVo = new HistoryVo();
        // The entity is built only from the arguments. Nothing is carried over from the deleted
        // row.
        newHistoryVo.setArticleVo(contentId, userId, type, title, pic, playCount, likeCount, fromType);
        insert(newHistoryVo);
    }

    /**
     * Records a viewed article under Type "1". For example, two calls for content "7" and user "u"
     * with the same fromType leave one row holding the second call's values.
     */
    public void saveArticleHistory(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String fromType) {
        saveArticle(contentId, userId,  "1",  title,  pic,
                playCount,  likeCount,  fromType);
    }

    /**
     * Same as saveArticleHistory but under Type "2". History and collect rows for one article
     * exist side by side and are deleted separately.
     */
    public void saveArticleCollect(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String fromType) {
        saveArticle(contentId, userId,  "2",  title,  pic,
                playCount,  likeCount,  fromType);
    }

    /**
     * Video counterpart of saveArticle with ItemType "2". The key still includes FromFlag, and
     * duration is stored as well.
     */
    private void saveVideo(String contentId, String userId, String type, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq("2"),
                                HistoryVoDao.Properties.FromFlag.eq(fromType)).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
        HistoryVo newHistoryVo = new HistoryVo();
        newHistoryVo.setVideoVo(contentId, userId, type, title, pic, playCount, likeCount, duration,fromType);
        insert(newHistoryVo);
    }

    /**
     * Type "1" record for a video. Saving again for the same fromType refreshes that row.
     */
    public void saveVideoHistory(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        saveVideo(contentId, userId,  "1",  title,  pic,
                playCount,  likeCount,  duration,  fromType);
    }

    public void saveVideoCollect(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        saveVideo(contentId, userId,  "2",  title,  pic,
                playCount,  likeCount,  duration,  fromType);
    }

    /**
     * Audio counterpart with ItemType "3". Apart from that code and setAudioVo, it follows
     * saveVideo step for step.
     */
    private void saveAudio(String contentId, String userId, String type, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq("3"),
                                HistoryVoDao.Properties.FromFlag.eq(fromType)).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
        HistoryVo newHistoryVo = new HistoryVo();
        newHistoryVo.setAudioVo(contentId, userId, type, title, pic, playCount, likeCount, duration,fromType);
        insert(newHistoryVo);
    }

    public void saveAudioHistory(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        saveAudio(contentId, userId,  "1",  title,  pic,
                playCount,  likeCount,  duration,  fromType);
    }

    public void saveAudioCollect(String contentId, String userId, String title, String pic,
            String playCount, String likeCount, String duration, String fromType) {
        saveAudio(contentId, userId,  "2",  title,  pic,
                playCount,  likeCount,  duration,  fromType);
    }
    /**
     * Expert rows use ItemType "4" and store department, technical title, hospital name and tags
     * in place of counts. The key has no FromFlag, so there is one row per content, user and Type
     * no matter which source saved it.
     */
    private void saveExpert(String contentId, String userId, String type, String title, String pic,
            String department,String technicalTitle,String hospitalName,String tags) {
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq("4")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
        HistoryVo newHistoryVo = new HistoryVo();
        newHistoryVo.setExpertVo(contentId, userId, type, title, pic, department, technicalTitle, hospitalName,tags);
        insert(newHistoryVo);
    }

    public void saveExpertHistory(String contentId, String userId, String title, String pic,
            String department,String technicalTitle,String hospitalName,String tags) {
        saveExpert(contentId, userId,  "1",  title,  pic,
                department,  technicalTitle,  hospitalName,  tags);
    }

    public void saveExpertCollect(String contentId, String userId, String title, String pic,
            String department,String technicalTitle,String hospitalName,String tags) {
        saveExpert(contentId, userId,  "2",  title,  pic,
                department,  technicalTitle,  hospitalName,  tags);
    }
    /**
     * Hospital rows use ItemType "5" and store address, telephone and enterFlag. As with experts,
     * the key leaves out FromFlag.
     */
    private void saveHospital(String contentId, String userId, String type, String title, String pic,
            String address,String telephone,String enterFlag) {
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq("5")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
        HistoryVo newHistoryVo = new HistoryVo();
        newHistoryVo.setHosptialVo(contentId, userId, type, title, pic, address, telephone, enterFlag);
        insert(newHistoryVo);
    }

    public void saveHospitalHistory(String contentId, String userId, String title, String pic,
            String address,String telephone,String enterFlag) {
        saveHospital(contentId, userId,  "1",  title,  pic,
                address,  telephone,  enterFlag);
    }

    public void saveHospitalCollect(String contentId, String userId, String title, String pic,
            String address,String telephone,String enterFlag) {
        saveHospital(contentId, userId,  "2",  title,  pic,
                address,  telephone,  enterFlag);
    }

    /**
     * True when the user has a collect row (Type "2") for this hospital. There is no limit(1)
     * here, so it relies on saveHospital keeping a single row per key for unique().
     */
    public boolean isCollectHospital(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("5")).build().unique();
        return historyVo != null;
    }
    /**
     * Expert version of isCollectHospital, using ItemType "4".
     */
    public boolean isCollectExpert(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("4")).build().unique();
        return historyVo != null;
    }
    /**
     * FromFlag is not filtered here. A collect row saved under any fromType counts, and only the
     * first matching row is read.
     */
    public boolean isCollectAudio(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("3")).limit(1).build().unique();
        return historyVo != null;

    }
    /**
     * limit(1) lets unique() return the first match even when several rows exist under different
     * fromType values, which saveVideo's FromFlag key allows.
     */
    public boolean isCollectVideo(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("2")).limit(1).build().unique();
        return historyVo != null;
    }
    /**
     * Article check with ItemType "1". It uses limit(1) for the same reason as isCollectVideo.
     */
    public boolean isCollectArticle(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("1")).limit(1).build().unique();
        return historyVo != null;
    }

    /**
     * Removes the single hospital collect row and does nothing when none exists. Expert and
     * hospital deletes use unique() because their saves keep one row per key.
     */
    public void deleteCollectHospital(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("5")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
    }
    public void deleteCollectExpert(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("4")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
    }
    /**
     * The match ignores FromFlag, so it removes every collect row whatever fromType saved it.
     */
    public void deleteCollectAudio(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("3")).list();
        // deleteInTx removes the whole list in one transaction. An empty list deletes nothing.
        deleteInTx(historyVos);
    }
    /**
     * Lists and deletes every match instead of one, because video rows also differ by FromFlag and
     * several can share this content and user.
     */
    public void deleteCollectVideo(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("2")).list();
        deleteInTx(historyVos);
    }
    public void deleteCollectArticle(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("2"),
                                HistoryVoDao.Properties.ItemType.eq("1")).list();
        deleteInTx(historyVos);
    }

    /**
     * History (Type "1") counterpart of deleteCollectHospital.
     */
    public void deleteHistoryHospital(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("1"),
                                HistoryVoDao.Properties.ItemType.eq("5")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
    }
    public void deleteHistoryExpert(String contentId, String userId){
        getAbstractDao().detachAll();
        HistoryVo historyVo =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("1"),
                                HistoryVoDao.Properties.ItemType.eq("4")).build().unique();
        if(historyVo != null){
            delete(historyVo);
        }
    }
    /**
     * The history deletes for audio, video and article remove every matching row across fromType
     * values, like the collect versions.
     */
    public void deleteHistoryAudio(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("1"),
                                HistoryVoDao.Properties.ItemType.eq("3")).list();
        deleteInTx(historyVos);
    }
    public void deleteHistoryVideo(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("1"),
                                HistoryVoDao.Properties.ItemType.eq("2")).list();
        deleteInTx(historyVos);
    }
    public void deleteHistoryArticle(String contentId, String userId){
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq("1"),
                                HistoryVoDao.Properties.ItemType.eq("1")).list();
        deleteInTx(historyVos);
    }
    /**
     * General form of the delete methods. type is "1" for history or "2" for collect, and itemType
     * is "1" to "5". FromFlag is not matched, so rows from every source are removed.
     */
    public void deleteHistory0rCollect(String contentId, String userId, String type, String itemType){
        // For example, type "1" with itemType "2" clears a video's history rows, the same as
        // deleteHistoryVideo.
        getAbstractDao().detachAll();
        List<HistoryVo> historyVos =
                queryBuilder()
                        .where(HistoryVoDao.Properties.ContentId.eq(contentId),
                                HistoryVoDao.Properties.UserId.eq(userId),
                                HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq(itemType)).list();
        deleteInTx(historyVos);
    }
    /**
     * Returns every row of one kind for the user. For example, userId "u", type "2" and itemType
     * "3" gives that user's collected audio. No orderBy is set, so the order is whatever the query
     * yields.
     */
    public List<HistoryVo> getListHistory(String userId, String type, String itemType){
        List<HistoryVo> list = new ArrayList<>();
        getAbstractDao().detachAll();
        // The query runs twice, once for the null test and once to fill the list. The rows are
        // copied into a new ArrayList, so an empty match gives an empty list that the caller may
        // modify.
        if(queryBuilder().where(HistoryVoDao.Properties.UserId.eq(userId), HistoryVoDao.Properties.Type.eq(type),
                                HistoryVoDao.Properties.ItemType.eq(itemType)).list() != null){
            list.addAll(queryBuilder().where(HistoryVoDao.Properties.UserId.eq(userId), HistoryVoDao.Properties.Type.eq(type),
                                             HistoryVoDao.Properties.ItemType.eq(itemType)).list());
        }
        return list;
    }
}
