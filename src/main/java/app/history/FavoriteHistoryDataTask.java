/*
 * Lets a FavoriteHistoryData write run as a Callable: call invokes execute and returns null.
 * execute reads the dao's database and adapter fields, opens a transaction, passes the data to the
 * adapter's handle, and ends the transaction.
 */
package app.history;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import dao.FavoriteHistoryDao;

import java.util.concurrent.Callable;

/**
 * Runs one write of data inside a transaction. Kind 0 uses the dao's delete adapter, and any
 * other kind its update adapter.
 */
public final class FavoriteHistoryDataTask implements Callable {
    public final int kind;
    /**
     * The dao whose database, deleteAdapter and updateAdapter fields execute reads.
     */
    public final FavoriteHistoryDao database;
    public final FavoriteHistoryData data;

    public FavoriteHistoryDataTask(FavoriteHistoryDao database, FavoriteHistoryData data, int kind) {
        this.kind = kind;
        this.database = database;
        this.data = data;
    }

    /**
     * If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
     * back and the exception reaches the caller.
     */
    public final void execute() {
        int kind = this.kind;
        FavoriteHistoryData data = this.data;
        FavoriteHistoryDao database = this.database;
        switch (kind) {
            case 0:
                // The transaction is marked successful only if
                // handle returns, and endTransaction runs either way.
                Object obj2 = database.database;
                ((RoomDatabase) obj2).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) database.deleteAdapter).handle(data);
                    ((RoomDatabase) obj2).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) obj2).endTransaction();
                }
            default:
                // Same sequence as kind 0, with the update adapter.
                Object obj1 = database.database;
                ((RoomDatabase) obj1).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) database.updateAdapter).handle(data);
                    ((RoomDatabase) obj1).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) obj1).endTransaction();
                }
        }
    }

    /**
     * Both kinds return null because the write has no result, and exceptions from execute
     * propagate out of call.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                execute();
                return null;
            default:
                execute();
                return null;
        }
    }
}
