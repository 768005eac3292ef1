package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;

/**
 * The ledger's DAO for the DataAccount table: its database and statements. The queries and writes
 * run as tasks over these (DataTask kind 0 inserts, DbWriteTask deletes and updates,
 * DbSessionTask clears, RowQueryTask reads).
 */
public final class AccountDao {
    public RoomDatabase database;
    public MultiEntityInsertionAdapter insertAdapter;
    /**
     * Delete and update share one adapter class; DataAccountDatabase_Impl builds them with modes 0
     * and 1.
     */
    public DataAccountDeleteUpdateAdapter deleteAdapter;
    public DataAccountDeleteUpdateAdapter updateAdapter;
    public DeleteAllDataAccountQuery clearStatement;
}
