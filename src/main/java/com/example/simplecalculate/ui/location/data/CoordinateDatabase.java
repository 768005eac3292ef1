/*
 * Room database base type that exposes the coordinate DAO; instance is a volatile static slot.
 */
package com.example.simplecalculate.ui.location.data;

import app.coordinate.DependencyGraph;

import androidx.room.RoomDatabase;

public abstract class CoordinateDatabase extends RoomDatabase {
    public static volatile CoordinateDatabase instance;

    public abstract DependencyGraph coordinateDao();
}
