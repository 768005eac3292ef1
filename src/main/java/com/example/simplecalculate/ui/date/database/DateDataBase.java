/*
 * Room database type for the date_data table, exposing its DAO accessor.
 */
package com.example.simplecalculate.ui.date.database;

import datedb.DateDataDao;

import androidx.room.RoomDatabase;

public abstract class DateDataBase extends RoomDatabase {
    public static volatile DateDataBase instance;

    public abstract DateDataDao dateDao();
}
