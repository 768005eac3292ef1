package com.example.simplecalculate.data;

import persistence.Database;

import sqlite.CompiledStatement;

import statement.SharedStatement;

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
        // The shared statement is acquired before the transaction and released in finally, so it
        // is handed back even if the update fails.
        final CompiledStatement statement = ((SharedStatement) owner
                .clearStatement).acquire();
        ((Database) owner.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((Database) owner.database).setTransactionSuccessful();
            return null;
        }
        finally {
            ((Database) owner.database).endTransaction();
            ((SharedStatement) owner.clearStatement).release(statement);
        }
    }
}
