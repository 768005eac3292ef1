package com.example.simplecalculate.ui.date.database;

import datedb.DateDataDao;

import roomcore.BaseDatabase;

/**
 * Abstract Room-style database holding the date_data table.
 */
public abstract class DateDataBase extends BaseDatabase {
    /**
     * volatile makes a published instance visible to all threads.
     */
    public static volatile DateDataBase instance;

    public abstract DateDataDao dateDao();
}
