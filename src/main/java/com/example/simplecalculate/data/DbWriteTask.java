/*
 * Applies one AccountRecord change in a Room transaction. Kind 0 sends the record to the DAO's
 * delete adapter, and any other kind sends it to the update adapter. call() only runs run() and
 * returns null, with both of its branches doing the same. An adapter failure skips
 * setTransactionSuccessful, so endTransaction rolls the change back.
 */
package com.example.simplecalculate.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Applies a single account record change inside a database transaction.
 */
public final class DbWriteTask implements Callable {

    public final AccountDao owner;
    public final AccountRecord arg;
    /**
     * 0 selects deletion; every other value, including negatives, selects update.
     */
    public final int kind;

    public DbWriteTask(AccountDao owner, AccountRecord arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) owner.deleteAdapter).handle(arg);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                break;
            default:
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) owner.updateAdapter).handle(arg);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                break;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                this.run();
                return null;
            }
            default: {
                this.run();
                return null;
            }
        }
    }
}
