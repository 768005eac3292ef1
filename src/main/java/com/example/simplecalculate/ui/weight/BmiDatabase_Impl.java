/*
 * The Room implementation for two tables, BmiData and UserData. It supplies an open helper built
 * around DatabaseSchemaDelegate, an invalidation tracker over both tables, a DAO created once on
 * first use, and a routine that empties both tables. It registers no auto-migrations.
 */
package com.example.simplecalculate.ui.weight;

import androidx.room.migration.Migration;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weight.support.AnimatorTransitionHolder;

public final class BmiDatabase_Impl extends BmiDatabase {
    public volatile AnimatorTransitionHolder bmiDao;

    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // An empty array means no auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO class maps to an empty list, so it needs no type converters.
        hashMap.put(AnimatorTransitionHolder.class, Collections.emptyList());
        return hashMap;
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both tables are tracked for change notifications, and the two empty maps mean there are
        // no shadow tables or views.
        return new InvalidationTracker(this, hashMap, hashMap2, "BmiData", "UserData");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hashes identify the schema version used to validate the opened database
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 4), "dd940181338cf92e41a1d6795feed1ec", "b46d743156bb7f7fe7aae1e01eacc14e");
        // The helper is created by the configured factory, under the configured database name,
        // with the Room open callback.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final AnimatorTransitionHolder getBmiDao() {
        AnimatorTransitionHolder bmiDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (this.bmiDao != null) {
            return this.bmiDao;
        }
        synchronized (this) {
            if (this.bmiDao == null) {
                this.bmiDao = new AnimatorTransitionHolder(this);
            }
            bmiDao = this.bmiDao;
        }
        return bmiDao;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes below run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BmiData`");
            _db.execSQL("DELETE FROM `UserData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while an outer transaction is still open, because it cannot run
            // inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

}
