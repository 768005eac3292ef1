/*
 * Supplies DataAccountDatabase's working parts to Room. These are the open helper that creates or
 * checks the schema through DatabaseSchemaDelegate index 0, an invalidation tracker that watches
 * only the DataAccount table, and a full wipe of that table. It also builds a single AccountDao on
 * first use, whose statement adapters all point back to this database.
 */
package com.example.simplecalculate.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of DataAccountDatabase, written the way Room 2.3.0 generates it; the
 * schema comes from DatabaseSchemaDelegate index 0.
 */
public final class DataAccountDatabase_Impl extends DataAccountDatabase {
    private volatile AccountDao accountDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The string is passed as the schema identity; RoomOpenHelper compares it with the one
        // recorded in the database file when it opens the file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new DatabaseSchemaDelegate(this, 0), "f4ea04534e5eda128b30a0cccfa78a09");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Empty maps mean no shadow tables and no views, so only changes to DataAccount notify
        // observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DataAccount");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and the VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `DataAccount`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so it is skipped while an outer one is
            // still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
        return typeConvertersMap;
    }

    @Override
    public AccountDao accountDao() {
        // Double-checked locking: the volatile field lets later calls return without taking the
        // lock, and the lock stops two threads from building two DAOs.
        if (accountDao != null) {
            return accountDao;
        }
        synchronized (this) {
            if (accountDao == null) {
                AccountDao dao = new AccountDao();
                dao.database = this;
                dao.insertAdapter = new MultiEntityInsertionAdapter(dao, this, 0);
                // One adapter class serves both roles, told apart by 0 for deleteAdapter and 1 for
                // updateAdapter.
                dao.deleteAdapter = new DataAccountDeleteUpdateAdapter(this, 0);
                dao.updateAdapter = new DataAccountDeleteUpdateAdapter(this, 1);
                dao.clearStatement = new DeleteAllDataAccountQuery(this);
                accountDao = dao;
            }
            return accountDao;
        }
    }
}
