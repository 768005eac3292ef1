package com.example.simplecalculate.ui.location.data;

import app.coordinate.DependencyGraph;

import database.BaseDatabase;

/**
 * Holds one shared instance; volatile so a write from one thread is seen by readers on others.
 */
public abstract class CoordinateDatabase extends BaseDatabase {
    public static volatile CoordinateDatabase instance;

    public abstract DependencyGraph coordinateDao();
}
