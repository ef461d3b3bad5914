/*
 * Maps HistoryVo objects to rows of the HISTORY_VO table for the greenDAO AbstractDao base class,
 * which calls these methods on insert, update, load and query. Each field has one slot index that
 * ties together four things: its Properties ordinal, its place in the CREATE TABLE column list,
 * its cursor column (offset + index) and its statement parameter (index + 1). All four must move
 * together when a field is added or reordered. DaoMaster runs createTable and dropTable, and the
 * Long id is the key, which SQLite fills in and which is copied back after an insert.
 */
package com.tj.tcm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.tj.tcm.vo.HistoryVo;

// In the form greenDAO 3.2.2 generates; keep it in step with the entity's fields.
/** 
 * DAO for table "HISTORY_VO".
*/
public class HistoryVoDao extends AbstractDao<HistoryVo, Long> {

    /**
     * The table name is spelled out again inside the SQL strings of createTable and dropTable, so
     * a rename has to touch those as well.
     */
    public static final String TABLENAME = "HISTORY_VO";

    /**
     * Properties of entity HistoryVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only primary-key property, as the true flag marks. Its column is "_id", not
         * the upper-cased field name the others use. Being a Long, a null value means the row has
         * not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property takes the ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the column's position in createTable.
         */
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property ItemType = new Property(4, String.class, "itemType", false, "ITEM_TYPE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
        /**
         * Counts are kept as strings, so ordering a query by this column compares text: "10" comes
         * before "9".
         */
        public final static Property PlayCount = new Property(7, String.class, "playCount", false, "PLAY_COUNT");
        public final static Property TopCount = new Property(8, String.class, "topCount", false, "TOP_COUNT");
        public final static Property Department = new Property(9, String.class, "department", false, "DEPARTMENT");
        public final static Property TechnicalTitle = new Property(10, String.class, "technicalTitle", false, "TECHNICAL_TITLE");
        public final static Property HospitalName = new Property(11, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property Tags = new Property(12, String.class, "tags", false, "TAGS");
        public final static Property Address = new Property(13, String.class, "address", false, "ADDRESS");
        public final static Property Telephone = new Property(14, String.class, "telephone", false, "TELEPHONE");
        public final static Property Duration = new Property(15, String.class, "duration", false, "DURATION");
        public final static Property EnterFlag = new Property(16, String.class, "enterFlag", false, "ENTER_FLAG");
        public final static Property FromFlag = new Property(17, String.class, "fromFlag", false, "FROM_FLAG");
    }


    public HistoryVoDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, which DaoMaster's OpenHelper.onCreate passes, the statement
        // fails if the table already exists; true makes it a no-op in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in slot order 0 to 17. INTEGER PRIMARY KEY makes _id the SQLite rowid,
        // and AUTOINCREMENT keeps it from reusing the ids of deleted rows. Every other column is
        // TEXT with no NOT NULL, so each may hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TYPE\" TEXT," + // 3: type
                "\"ITEM_TYPE\" TEXT," + // 4: itemType
                "\"TITLE\" TEXT," + // 5: title
                "\"IMG_URL\" TEXT," + // 6: imgUrl
                "\"PLAY_COUNT\" TEXT," + // 7: playCount
                "\"TOP_COUNT\" TEXT," + // 8: topCount
                "\"DEPARTMENT\" TEXT," + // 9: department
                "\"TECHNICAL_TITLE\" TEXT," + // 10: technicalTitle
                "\"HOSPITAL_NAME\" TEXT," + // 11: hospitalName
                "\"TAGS\" TEXT," + // 12: tags
                "\"ADDRESS\" TEXT," + // 13: address
                "\"TELEPHONE\" TEXT," + // 14: telephone
                "\"DURATION\" TEXT," + // 15: duration
                "\"ENTER_FLAG\" TEXT," + // 16: enterFlag
                "\"FROM_FLAG\" TEXT );"); // 17: fromFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade passes true, so dropping before recreating works even when the
        // table was never made.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VO\"";
        // Runs immediately, and every row in the table is lost with it.
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a prepared INSERT or UPDATE whose parameters follow the column order.
     * A parameter's position is the slot index plus one, so fromFlag, slot 17, goes to position
     * 18.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryVo entity) {
        // Statements are reused between entities, and a null field is skipped rather than bound.
        // Without clearing, a previous entity's value would stay at that position; after clearing,
        // a skipped position is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert SQLite chooses the next key; a
            // set id writes that exact key.
            stmt.bindLong(1, id);
        }
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(5, itemType);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(8, playCount);
        }
        String topCount = entity.getTopCount();
        if (topCount != null) {
            stmt.bindString(9, topCount);
        }
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
        String technicalTitle = entity.getTechnicalTitle();
        if (technicalTitle != null) {
            stmt.bindString(11, technicalTitle);
        }
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(12, hospitalName);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tags);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(15, telephone);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(16, duration);
        }
        String enterFlag = entity.getEnterFlag();
        if (enterFlag != null) {
            stmt.bindString(17, enterFlag);
        }
        String fromFlag = entity.getFromFlag();
        if (fromFlag != null) {
            // This is the last slot. Adding a column means adding a bind here at position 19, the
            // same bind in the SQLiteStatement version, a read in both readEntity methods, and
            // entries in Properties and createTable.
            stmt.bindString(18, fromFlag);
        }
    }

    /**
     * Same binding for the plain Android SQLiteStatement; it must stay identical to the
     * DatabaseStatement version above, position for position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryVo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(5, itemType);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(8, playCount);
        }
        String topCount = entity.getTopCount();
        if (topCount != null) {
            stmt.bindString(9, topCount);
        }
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
        String technicalTitle = entity.getTechnicalTitle();
        if (technicalTitle != null) {
            stmt.bindString(11, technicalTitle);
        }
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(12, hospitalName);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tags);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(15, telephone);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(16, duration);
        }
        String enterFlag = entity.getEnterFlag();
        if (enterFlag != null) {
            stmt.bindString(17, enterFlag);
        }
        String fromFlag = entity.getFromFlag();
        if (fromFlag != null) {
            stmt.bindString(18, fromFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: 0 for a plain query of
        // this table, and larger when they follow other columns. The key is the first of those
        // columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryVo readEntity(Cursor cursor, int offset) {
        // Arguments go in HistoryVo's constructor order, each read from column offset plus its
        // slot; with offset 0, title comes from column 5. A SQL NULL becomes a Java null, not an
        // empty string or 0.
        HistoryVo entity = new HistoryVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imgUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // topCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // department
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // technicalTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hospitalName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tags
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // telephone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // duration
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // enterFlag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // fromFlag
        );
        return entity;
    }
     
    /**
     * Refills an existing object from the row and sets every field, so a column that is NULL in
     * the row clears the value the object held before.
     */
    @Override
    public void readEntity(Cursor cursor, HistoryVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTopCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepartment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTechnicalTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHospitalName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTags(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTelephone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDuration(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEnterFlag(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFromFlag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryVo entity, long rowId) {
        // rowId is what SQLite returned for the insert. Since _id is the rowid alias, it is also
        // the new key, so it is stored on the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryVo entity) {
        // A null entity yields a null key here, whereas hasKey below calls getId directly and so
        // throws NullPointerException for null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryVo entity) {
        // True once the id is set, either by the caller or by updateKeyAfterInsert after a save.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which matches how this DAO changes entities in place through the
        // setter-based readEntity overload and updateKeyAfterInsert.
        return true;
    }
    
}
