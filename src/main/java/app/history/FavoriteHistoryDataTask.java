package app.history;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import persistence.Database;
import persistence.EntityWriteAdapter;

import java.util.concurrent.Callable;

/**
 * Runs one write of data inside a transaction. Kind 0 uses the adapter in database.verifier, and
 * any other kind uses the one in database.display.
 */
public final class FavoriteHistoryDataTask implements Callable {
    public final int kind;
    public final InAppMessageDisplay database;
    public final FavoriteHistoryData data;

    public FavoriteHistoryDataTask(InAppMessageDisplay database, FavoriteHistoryData data, int kind) {
        this.kind = kind;
        this.database = database;
        this.data = data;
    }

    public final void execute() {
        int kind = this.kind;
        FavoriteHistoryData data = this.data;
        InAppMessageDisplay database = this.database;
        switch (kind) {
            case 0:
                // binding must hold the Database. The transaction is marked successful only if
                // handle returns, and endTransaction runs either way.
                Object obj2 = database.binding;
                ((Database) obj2).beginTransaction();
                try {
                    ((EntityWriteAdapter) database.verifier).handle(data);
                    ((Database) obj2).setTransactionSuccessful();
                    return;
                } finally {
                    ((Database) obj2).endTransaction();
                }
            default:
                Object obj1 = database.binding;
                ((Database) obj1).beginTransaction();
                try {
                    ((EntityWriteAdapter) database.display).handle(data);
                    ((Database) obj1).setTransactionSuccessful();
                    return;
                } finally {
                    ((Database) obj1).endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // Both kinds take the same path, and the result is always null.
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
