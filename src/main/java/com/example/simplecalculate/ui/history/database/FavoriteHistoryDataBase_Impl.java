package com.example.simplecalculate.ui.history.database;

import migration.Migration;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;
import com.example.simplecalculate.data.MultiEntityInsertionAdapter;

import room.DatabaseConfig;
import room.OpenHelperDelegate;
import room.TableTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.ConfigBuilder;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

import dao.FavoriteHistoryAdapter;
import dao.FavoriteHistoryDao;

import builder.ConfigBuilderFactory;

import factory.HelperFactory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteHistoryDataBase_Impl extends FavoriteHistoryDataBase {
  public volatile FavoriteHistoryDao dao;

  @Override
  public final TableTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so observers are notified only for changes to
    // favorite_history_data.
    return new TableTracker(this, _shadowTablesMap, _viewTables, "favorite_history_data");
  }

  @Override
  public final OpenHelper createOpenHelper(final DatabaseConfig config) {
    // 建表与校验逻辑由 DatabaseSchemaDelegate 负责
    final OpenHelperDelegate _openCallback = new OpenHelperDelegate(config, new DatabaseSchemaDelegate(this, 2), "2bcb8217f088be682fedd6778fd7cc6f", "a224c490a62541159a16225f99e86ec3");
    final ConfigBuilder _sqliteConfigBuilder = ConfigBuilderFactory.create(config.context);
    _sqliteConfigBuilder.name = config.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final OpenHelperConfig _sqliteConfig = _sqliteConfigBuilder.build();
    // Builds the helper through the configured factory, so the database name and open callback set
    // above take effect.
    return ((HelperFactory)config.helperFactory).create(_sqliteConfig);
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations; any schema version change needs migrations supplied through the config.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(FavoriteHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FavoriteHistoryDao favoriteHistoryDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the DAO is
    // published.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          final FavoriteHistoryDao _dao = new FavoriteHistoryDao();
          // All adapters are attached before the DAO is assigned to the field, so other threads
          // never see a partly built DAO.
          _dao.database = this;
          _dao.insertionAdapter = new MultiEntityInsertionAdapter(_dao, this, 2);
          _dao.deletionAdapter = new FavoriteHistoryAdapter(this, 0);
          _dao.updateAdapter = new FavoriteHistoryAdapter(this, 1);
          dao = _dao;
        }
        return dao;
      }
    }
  }
}
