package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;

/**
 * The ledger's Room database (file account_database.db, table DataAccount).
 */
public abstract class DataAccountDatabase extends RoomDatabase {
    /**
     * Set once by AccountRepository under the class lock; volatile so other threads see it.
     */
    public static volatile DataAccountDatabase instance;

    public abstract AccountDao accountDao();
}
