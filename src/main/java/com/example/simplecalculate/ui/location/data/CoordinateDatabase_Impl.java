/*
 * Room database implementation for the Coordinate and GroupData tables. createOpenHelper wires a
 * DatabaseSchemaDelegate into Room's open helper. coordinateDao lazily builds one shared
 * DependencyGraph with its insert, delete and update adapters. The invalidation tracker watches
 * both tables, so observable queries run again after writes. clearAllTables empties both tables in
 * one transaction and then compacts the database file.
 */
package com.example.simplecalculate.ui.location.data;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;
import com.example.simplecalculate.data.MultiEntityInsertionAdapter;

import app.coordinate.CoordinateWriter;
import app.coordinate.DependencyGraph;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class CoordinateDatabase_Impl extends CoordinateDatabase {
    /**
     * This is volatile so that the unlocked read in coordinateDao sees a fully built DAO published
     * by another thread.
     */
    public volatile DependencyGraph _coordinateDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the schema identity hashes that Room compares with those stored in
        // the database when it opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 3), "986858ee18517d90f9dd3fa9536710ce", "9624a6f3f8bf77ce7f0c67ba92d94b1c");
        SupportSQLiteOpenHelper.Configuration.Builder str = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        str.name(config.name);
        str.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(str.build());
    }

    public final List<Migration> getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are declared, and the spec set below is likewise empty.
        return Arrays.asList(new Migration[0]);
    }

    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        typeConverters.put(DependencyGraph.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final DependencyGraph coordinateDao() {
        DependencyGraph dependencyGraph;
        // This is double-checked locking: the fast path skips the lock once the DAO exists, and
        // the second check inside synchronized stops two threads from each building one.
        if (this._coordinateDao != null) {
            return this._coordinateDao;
        }
        synchronized (this) {
            if (this._coordinateDao == null) {
                DependencyGraph dao = new DependencyGraph();
                dao.database = this;
                dao.insertAdapter = new MultiEntityInsertionAdapter(dao, this, 3);
                dao.deleteAdapter = new CoordinateWriter(this, 0);
                dao.updateAdapter = new CoordinateWriter(this, 1);
                // The DAO is published only after its database and all three adapters are set, so
                // a reader never sees it half built.
                this._coordinateDao = dao;
            }
            dependencyGraph = this._coordinateDao;
        }
        return dependencyGraph;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both tables are tracked, with no shadow tables and no views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Coordinate", "GroupData");
    }

    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Coordinate`");
            _db.execSQL("DELETE FROM `GroupData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally after the transaction ends, so the WAL is checkpointed even if
            // a DELETE failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

}
