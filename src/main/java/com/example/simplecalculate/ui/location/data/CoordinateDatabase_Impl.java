package com.example.simplecalculate.ui.location.data;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;
import com.example.simplecalculate.data.MultiEntityInsertionAdapter;

import app.coordinate.CoordinateWriter;
import app.coordinate.DependencyGraph;

import database.BaseFragment;
import database.ChangeTracker;
import database.OpenCallback;

import factory.OpenHelperFactory;

import helpers.DatabaseHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.ConfigurationBuilder;
import sqlite.OpenHelper;

import text.StringUtils;

public final class CoordinateDatabase_Impl extends CoordinateDatabase {
    public volatile DependencyGraph _coordinateDao;

    @Override
    public final OpenHelper createOpenHelper(BaseFragment config) {
        // The two hex strings are passed to OpenCallback as-is and must not be edited by hand.
        OpenCallback _openCallback = new OpenCallback(config, new DatabaseSchemaDelegate(this, 3), "986858ee18517d90f9dd3fa9536710ce", "9624a6f3f8bf77ce7f0c67ba92d94b1c");
        ConfigurationBuilder str = DatabaseHelpers.configurationBuilder(config.context);
        str.name = config.name;
        str.callback = _openCallback;
        return ((OpenHelperFactory) config.factory).create(str.build());
    }

    @Override
    public final List<StringUtils> getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations; the empty array yields an empty fixed-size list.
        return Arrays.asList(new StringUtils[0]);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(DependencyGraph.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked lazy init: the unsynchronized read is only correct because _coordinateDao is
     * volatile, and the field is assigned only after the dao is fully wired.
     */
    @Override
    public final DependencyGraph coordinateDao() {
        DependencyGraph dependencyGraph;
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
                this._coordinateDao = dao;
            }
            // Read inside the lock so a value set by another thread in the meantime is returned.
            dependencyGraph = this._coordinateDao;
        }
        return dependencyGraph;
    }

    @Override
    public final ChangeTracker createChangeTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Change tracking covers the "Coordinate" and "GroupData" tables with no shadow tables or
        // views.
        return new ChangeTracker(this, shadowTablesMap, viewTables, "Coordinate", "GroupData");
    }
}
