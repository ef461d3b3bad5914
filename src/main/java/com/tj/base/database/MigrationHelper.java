package com.tj.base.database;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the tables of the given DAOs and keeps their rows: each old table is renamed, the new
 * table is created from its DAO, the columns both have are copied over, and the old copy is
 * dropped. A new NOT NULL column gets 0 in the copied rows.
 */
public class MigrationHelper {

    /**
     * When true, each step is logged.
     */
    public static boolean DEBUG = false;

    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            // Dropping a temp table that is already there keeps the rename below from failing on a
            // name clash.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            // A table missing from the old database is not renamed; it is created in the next pass
            // with no rows.
            if (tableExists(db, table)) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + TEMP_SUFFIX + "\"");
                log("renamed " + table);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The old tables now carry the _TEMP name, so createTable, called with ifNotExists
            // true, builds each table fresh from its DAO.
            createTable(db, daoClass);
        }
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            // Tables that had no old copy have nothing to move.
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = new ArrayList<>();
            for (String[] column : columns(db, temp)) {
                oldColumns.add(column[0]);
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            // For old (_id, NAME) and new (_id, NAME, AGE NOT NULL, NOTE) this builds INSERT INTO
            // "T" ("_id","NAME","AGE") SELECT "_id","NAME",0 FROM "T_TEMP". NOTE is left out, so
            // it gets NULL or its default.
            for (String[] column : columns(db, table)) {
                String name = column[0];
                String value;
                if (oldColumns.contains(name)) {
                    value = "\"" + name + "\"";
                } else if ("1".equals(column[1])) {
                    value = "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(",");
                    select.append(",");
                }
                into.append("\"").append(name).append("\"");
                select.append(value);
            }
            // When no column matched, the copy is skipped but the temp table is still dropped, so
            // its rows are lost.
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
                log("copied rows of " + table + ": " + into);
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // The generated DAO's static createTable(Database, boolean) is found by reflection and
            // invoked with a null target. Any failure stops the migration with a RuntimeException.
            Method method = daoClass.getDeclaredMethod("createTable", Database.class, boolean.class);
            method.invoke(null, db, true);
            log("created " + daoClass.getSimpleName());
        } catch (Exception e) {
            throw new RuntimeException("Cannot create the table of " + daoClass.getName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // COUNT(*) yields one row; a count above 0 means a table of that exact name exists.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Name and NOT NULL flag ("1" or "0") of each column of the table.
     */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> list = new ArrayList<>();
        // table_info gives one row per column. The notnull value is read as the text "1" or "0",
        // which migrate compares against.
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(nameIndex), cursor.getString(notNullIndex)});
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void log(String msg) {
        // Without DEBUG the message is built but never written.
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
