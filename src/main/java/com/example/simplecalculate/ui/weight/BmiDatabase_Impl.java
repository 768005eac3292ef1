package com.example.simplecalculate.ui.weight;

import util.StringUtils;

import com.example.simplecalculate.data.DatabaseSchemaDelegate;

import factory.OpenHelperFactory;

import helpers.ConfigFactory;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;
import persistence.SchemaOpenCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfigBuilder;

import app.weight.support.AnimatorTransitionHolder;

public final class BmiDatabase_Impl extends BmiDatabase {
    public volatile AnimatorTransitionHolder bmiDao;

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is always empty.
        return Arrays.asList(new StringUtils[0]);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AnimatorTransitionHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The invalidation tracker watches the tables BmiData and UserData; its two maps are
        // empty, so there are no shadow tables or views.
        return new ChangeTracker(this, hashMap, hashMap2, "BmiData", "UserData");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // The two hashes identify the schema version used to validate the opened database
        SchemaOpenCallback openCallback = new SchemaOpenCallback(config, new DatabaseSchemaDelegate(this, 4), "dd940181338cf92e41a1d6795feed1ec", "b46d743156bb7f7fe7aae1e01eacc14e");
        OpenHelperConfigBuilder builder = ConfigFactory.newBuilder(config.context);
        builder.name = config.name;
        builder.callback = openCallback;
        return ((OpenHelperFactory) config.openHelperFactory).create(builder.build());
    }

    @Override
    public final AnimatorTransitionHolder getBmiDao() {
        AnimatorTransitionHolder bmiDao;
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
}
