/*
 * Maps NotificationInfoVo objects to rows of the NOTIFICATION_INFO_VO table for the greenDAO
 * AbstractDao base class, and DaoMaster's helpers run createTable and dropTable. As in the history
 * table, one slot index per field links the Properties ordinal, the CREATE TABLE position, the
 * cursor column (offset + index) and the bind position (index + 1). The key is dbId, a Long the
 * database assigns, kept apart from the text id field. isOpen is the one primitive field, stored
 * as 0 or 1 and never null.
 */
package com.tj.tcm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.tj.tcm.vo.NotificationInfoVo;

// In the form greenDAO 3.2.2 generates; keep it in step with the entity's fields.
/** 
 * DAO for table "NOTIFICATION_INFO_VO".
*/
public class NotificationInfoVoDao extends AbstractDao<NotificationInfoVo, Long> {

    /**
     * Also written literally in createTable and dropTable; keep the three in agreement.
     */
    public static final String TABLENAME = "NOTIFICATION_INFO_VO";

    /**
     * Properties of entity NotificationInfoVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, as the true flag marks: dbId in column DB_ID. The key methods below all use
         * dbId, never getId.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "DB_ID");
        /**
         * The string id is an ordinary TEXT column with no unique constraint, so two rows may
         * carry the same id. Lookups by it go through a query, not through the key.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property MsgType = new Property(2, String.class, "msgType", false, "MSG_TYPE");
        public final static Property NoticeType = new Property(3, String.class, "noticeType", false, "NOTICE_TYPE");
        public final static Property NoticeTitle = new Property(4, String.class, "noticeTitle", false, "NOTICE_TITLE");
        public final static Property NoticeContent = new Property(5, String.class, "noticeContent", false, "NOTICE_CONTENT");
        public final static Property ContentType = new Property(6, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property ContentId = new Property(7, String.class, "contentId", false, "CONTENT_ID");
        public final static Property MediaFlag = new Property(8, String.class, "mediaFlag", false, "MEDIA_FLAG");
        /**
         * Slots 9 to 14 hold the comment fields, all TEXT, including commentTime. Ordering by
         * commentTime therefore compares characters, which matches chronological order only if
         * every value has the same fixed-width format.
         */
        public final static Property CommentNickName = new Property(9, String.class, "commentNickName", false, "COMMENT_NICK_NAME");
        public final static Property CommentHeadImg = new Property(10, String.class, "commentHeadImg", false, "COMMENT_HEAD_IMG");
        public final static Property CommentTime = new Property(11, String.class, "commentTime", false, "COMMENT_TIME");
        public final static Property CommentContent = new Property(12, String.class, "commentContent", false, "COMMENT_CONTENT");
        public final static Property CommentParentName = new Property(13, String.class, "commentParentName", false, "COMMENT_PARENT_NAME");
        public final static Property CommentParentContent = new Property(14, String.class, "commentParentContent", false, "COMMENT_PARENT_CONTENT");
        /**
         * Declared with the primitive boolean.class, so unlike every other property here it has no
         * null state.
         */
        public final static Property IsOpen = new Property(15, boolean.class, "isOpen", false, "IS_OPEN");
    }


    public NotificationInfoVoDao(DaoConfig config) {
        super(config);
    }
    
    public NotificationInfoVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false, which DaoMaster's OpenHelper.onCreate passes, makes the CREATE fail on an
        // existing table; true turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns in slot order 0 to 15. DB_ID as INTEGER PRIMARY KEY is the SQLite rowid, and
        // AUTOINCREMENT prevents reuse of deleted rows' ids. Only IS_OPEN is NOT NULL; the rest
        // accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_INFO_VO\" (" + //
                "\"DB_ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"MSG_TYPE\" TEXT," + // 2: msgType
                "\"NOTICE_TYPE\" TEXT," + // 3: noticeType
                "\"NOTICE_TITLE\" TEXT," + // 4: noticeTitle
                "\"NOTICE_CONTENT\" TEXT," + // 5: noticeContent
                "\"CONTENT_TYPE\" TEXT," + // 6: contentType
                "\"CONTENT_ID\" TEXT," + // 7: contentId
                "\"MEDIA_FLAG\" TEXT," + // 8: mediaFlag
                "\"COMMENT_NICK_NAME\" TEXT," + // 9: commentNickName
                "\"COMMENT_HEAD_IMG\" TEXT," + // 10: commentHeadImg
                "\"COMMENT_TIME\" TEXT," + // 11: commentTime
                "\"COMMENT_CONTENT\" TEXT," + // 12: commentContent
                "\"COMMENT_PARENT_NAME\" TEXT," + // 13: commentParentName
                "\"COMMENT_PARENT_CONTENT\" TEXT," + // 14: commentParentContent
                "\"IS_OPEN\" INTEGER NOT NULL );"); // 15: isOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, which DevOpenHelper.onUpgrade passes, a missing table is not an
        // error; the rows are discarded either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_INFO_VO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose positions are slot + 1: id, slot 1, binds at position 2,
     * and isOpen, slot 15, at position 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationInfoVo entity) {
        // Bindings survive between uses of a reused statement, and null fields are skipped. This
        // clear is what makes a skipped position NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Leaving position 1 unbound when dbId is null lets SQLite assign the key on insert.
            stmt.bindLong(1, dbId);
        }
        // The string id is bound like any other text field; only dbId decides which row belongs to
        // the entity.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(3, msgType);
        }
        String noticeType = entity.getNoticeType();
        if (noticeType != null) {
            stmt.bindString(4, noticeType);
        }
        String noticeTitle = entity.getNoticeTitle();
        if (noticeTitle != null) {
            stmt.bindString(5, noticeTitle);
        }
        String noticeContent = entity.getNoticeContent();
        if (noticeContent != null) {
            stmt.bindString(6, noticeContent);
        }
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(7, contentType);
        }
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(8, contentId);
        }
        String mediaFlag = entity.getMediaFlag();
        if (mediaFlag != null) {
            stmt.bindString(9, mediaFlag);
        }
        String commentNickName = entity.getCommentNickName();
        if (commentNickName != null) {
            stmt.bindString(10, commentNickName);
        }
        String commentHeadImg = entity.getCommentHeadImg();
        if (commentHeadImg != null) {
            stmt.bindString(11, commentHeadImg);
        }
        String commentTime = entity.getCommentTime();
        if (commentTime != null) {
            stmt.bindString(12, commentTime);
        }
        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(13, commentContent);
        }
        String commentParentName = entity.getCommentParentName();
        if (commentParentName != null) {
            stmt.bindString(14, commentParentName);
        }
        String commentParentContent = entity.getCommentParentContent();
        if (commentParentContent != null) {
            stmt.bindString(15, commentParentContent);
        }
        // Bound unconditionally as 1 or 0, because the primitive cannot be null and the column's
        // NOT NULL would reject a missing value.
        stmt.bindLong(16, entity.getIsOpen() ? 1L: 0L);
    }

    /**
     * Twin of the method above for Android's SQLiteStatement; edits must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationInfoVo entity) {
        // Cleared for the same reason as in the other overload: reused statements keep old
        // bindings.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(3, msgType);
        }
        String noticeType = entity.getNoticeType();
        if (noticeType != null) {
            stmt.bindString(4, noticeType);
        }
        String noticeTitle = entity.getNoticeTitle();
        if (noticeTitle != null) {
            stmt.bindString(5, noticeTitle);
        }
        String noticeContent = entity.getNoticeContent();
        if (noticeContent != null) {
            stmt.bindString(6, noticeContent);
        }
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(7, contentType);
        }
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(8, contentId);
        }
        String mediaFlag = entity.getMediaFlag();
        if (mediaFlag != null) {
            stmt.bindString(9, mediaFlag);
        }
        String commentNickName = entity.getCommentNickName();
        if (commentNickName != null) {
            stmt.bindString(10, commentNickName);
        }
        String commentHeadImg = entity.getCommentHeadImg();
        if (commentHeadImg != null) {
            stmt.bindString(11, commentHeadImg);
        }
        String commentTime = entity.getCommentTime();
        if (commentTime != null) {
            stmt.bindString(12, commentTime);
        }
        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(13, commentContent);
        }
        String commentParentName = entity.getCommentParentName();
        if (commentParentName != null) {
            stmt.bindString(14, commentParentName);
        }
        String commentParentContent = entity.getCommentParentContent();
        if (commentParentContent != null) {
            stmt.bindString(15, commentParentContent);
        }
        stmt.bindLong(16, entity.getIsOpen() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, which start at offset in the cursor
        // (0 when the query reads this table alone).
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NotificationInfoVo readEntity(Cursor cursor, int offset) {
        // Arguments follow NotificationInfoVo's constructor order, each read from offset plus its
        // slot; with offset 0, noticeTitle comes from column 4. isOpen has no null check and is
        // true for any nonzero value, so a stored 1 reads true and 0 reads false.
        NotificationInfoVo entity = new NotificationInfoVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noticeType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // noticeTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // noticeContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contentType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mediaFlag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commentNickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // commentHeadImg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // commentTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // commentContent
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // commentParentName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // commentParentContent
            cursor.getShort(offset + 15) != 0 // isOpen
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotificationInfoVo entity, int offset) {
        // Overwrites every field of an existing object, so NULL columns clear what it held.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNoticeType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoticeTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNoticeContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContentId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMediaFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommentNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommentHeadImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommentTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommentContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommentParentName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCommentParentContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Same nonzero test as in the constructor-based read: 1 gives true, 0 gives false.
        entity.setIsOpen(cursor.getShort(offset + 15) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NotificationInfoVo entity, long rowId) {
        // rowId from the insert is the new DB_ID, since that column aliases the rowid. It is
        // stored on the entity so getKey returns it afterwards.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NotificationInfoVo entity) {
        // Tolerates a null entity by giving a null key; hasKey below dereferences its argument and
        // throws NullPointerException on null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationInfoVo entity) {
        // An entity counts as stored once dbId is set, whether by the caller or by
        // updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which agrees with this DAO changing entities in place through
        // updateKeyAfterInsert and the setter-based readEntity.
        return true;
    }
    
}
