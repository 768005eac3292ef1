/*
 * Gives Room a shared, reusable statement that removes every row of the account table; SQLite
 * matches the lowercase table name case-insensitively.
 */
package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDataAccountQuery extends SharedSQLiteStatement {
    public DeleteAllDataAccountQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM  dataAccount";
    }
}
