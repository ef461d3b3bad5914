package com.tj.base.database;

import android.content.Context;

import com.tj.tcm.db.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the database at the given version. A new database gets every table; an older one is
 * upgraded by MigrationHelper, which keeps the rows of the given DAOs' tables.
 */
public class GreenDaoOpenHelper extends DatabaseOpenHelper {

    private final Class<? extends AbstractDao<?, ?>>[] daoClasses;

    public GreenDaoOpenHelper(Context context, String name, int version, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        super(context, name, version);
        this.daoClasses = daoClasses;
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, daoClasses);
    }
}
