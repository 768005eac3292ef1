/*
 * Executes the account DAO's shared clearStatement as an update or delete inside one Room
 * transaction and returns null. The statement is acquired before the transaction begins and
 * released in finally after it ends, so it goes back to the SharedSQLiteStatement even when
 * executing it throws.
 */
package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the account DAO's shared update/delete statement inside a database transaction.
 */
public final class DbSessionTask implements Callable {

    public final AccountDao owner;

    public DbSessionTask(AccountDao owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) owner
                .clearStatement).acquire();
        ((RoomDatabase) owner.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) owner.database).setTransactionSuccessful();
            return null;
        }
        finally {
            ((RoomDatabase) owner.database).endTransaction();
            ((SharedSQLiteStatement) owner.clearStatement).release(statement);
        }
    }
}
