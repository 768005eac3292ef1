/*
 * Concrete Room database for the date_data table. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The open helper is wrapped by the
 * configured SQLite helper factory under the configured name. dateDao lazily builds one DAO,
 * wiring its insert, delete and update adapters to this database, and returns that same instance
 * on later calls.
 */
package com.example.simplecalculate.ui.date.database;

import androidx.annotation.NonNull;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;
import com.example.simplecalculate.data.MultiEntityInsertionAdapter;

import datedb.DateDataDao;
import datedb.DateDataModifyAdapter;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;


public final class DateDataBase_Impl extends DateDataBase {
  public volatile DateDataDao dateDaoInstance;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two strings go to RoomOpenHelper as the schema identity hashes it checks against the
    // stored database when opening.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1), "0245eb724df18e56af376d35cd3bd762", "7a27891b3beb329f1b31f99620a2aa4e");
    SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    configBuilder.name(config.name);
    configBuilder.callback(openHelper);
    return config.sqliteOpenHelperFactory.create(configBuilder.build());
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only date_data is watched for changes; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "date_data");
  }

  /**
   * No automatic migrations or migration specs are declared, so both lists come back empty.
   */
  public final List getAutoMigrations(@NonNull final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList();
  }

  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DateDataDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and vacuum all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `date_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is checkpointed. VACUUM runs only outside a
      // transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final DateDataDao dateDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock keeps two threads from both building a DAO.
    if (dateDaoInstance != null) {
      return dateDaoInstance;
    } else {
      synchronized(this) {
        if(dateDaoInstance == null) {
          DateDataDao dao = new DateDataDao();
          dao.database = this;
          dao.insertAdapter = new MultiEntityInsertionAdapter(dao, this, 1);
          dao.deleteAdapter = new DateDataModifyAdapter(this, 0);
          dao.updateAdapter = new DateDataModifyAdapter(this, 1);
          dateDaoInstance = dao;
        }
        return dateDaoInstance;
      }
    }
  }
}
