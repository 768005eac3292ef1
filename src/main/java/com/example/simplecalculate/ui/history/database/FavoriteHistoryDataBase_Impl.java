/*
 * Concrete Room database behind the favorite_history_data table. Room calls createOpenHelper and
 * createInvalidationTracker while it sets up the database, and the schema creation and checks are
 * handed to DatabaseSchemaDelegate. favoriteHistoryDao lazily builds one DAO, wired to this
 * database and to its insert, delete and update adapters. clearAllTables empties the table off the
 * main thread. No auto-migrations or type converters are declared.
 */
package com.example.simplecalculate.ui.history.database;

import androidx.room.migration.Migration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;
import com.example.simplecalculate.data.MultiEntityInsertionAdapter;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.history.FavoriteHistoryDataAdapter;
import dao.FavoriteHistoryDao;



@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteHistoryDataBase_Impl extends FavoriteHistoryDataBase {
  // Volatile, so a thread that reads it outside the lock sees the fully wired DAO assigned below.
  public volatile FavoriteHistoryDao dao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty, so the tracker watches only the favorite_history_data table, with no
    // shadow tables or views to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_history_data");
  }

  // The RoomOpenHelper callback runs DatabaseSchemaDelegate with two fixed identity strings. The
  // configuration's factory then creates the helper for the file named in config.name.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 建表与校验逻辑由 DatabaseSchemaDelegate 负责
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 2), "2bcb8217f088be682fedd6778fd7cc6f", "a224c490a62541159a16225f99e86ec3");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // No automatic migrations exist, so this returns an empty list whatever specs are passed in.
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // The set is empty because no auto-migration needs a spec class.
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(FavoriteHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the delete and the vacuum block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it removes either every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_history_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies the logged changes into the
      // main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to
      // vacuum inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final FavoriteHistoryDao favoriteHistoryDao() {
    // Fast path with no locking once the DAO exists.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both pass the first check still build
        // only one DAO.
        if(dao == null) {
          // Every field is set on the local _dao before it is published, so no caller ever gets a
          // DAO without its database or adapters.
          final FavoriteHistoryDao _dao = new FavoriteHistoryDao();
          _dao.database = this;
          _dao.insertAdapter = new MultiEntityInsertionAdapter(_dao, this, 2);
          _dao.deleteAdapter = new FavoriteHistoryDataAdapter(this, 0);
          _dao.updateAdapter = new FavoriteHistoryDataAdapter(this, 1);
          dao = _dao;
        }
        return dao;
      }
    }
  }
}
