/*
 * Runs one delete or update of a DateData inside a Room transaction; call runs runInTransaction
 * and returns null once it completes. kind 0 uses the adapter held in dao.deleteAdapter and any
 * other value the one in dao.updateAdapter, and both paths run the same begin, handle, mark
 * successful, end sequence on dao.database.
 */
package datedb;

import com.example.simplecalculate.ui.date.data.DateData;

import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class DateDataTransactionTask implements Callable {
    public final DateData data;
    public final DateDataDao dao;
    public final int kind;

    public DateDataTransactionTask(DateDataDao dao, DateData data, int variant) {
        this.kind = variant;
        this.dao = dao;
        this.data = data;
    }

    public final void runInTransaction() {
        int variant = this.kind;
        DateData data = this.data;
        DateDataDao dao = this.dao;
        switch (variant) {
            case 0:
                RoomDatabase database = (RoomDatabase) dao.database;
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the change back, and the exception then propagates out of
                // call.
                database.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handle(data);
                    database.setTransactionSuccessful();
                    // The return still runs the finally block, so endTransaction follows every
                    // successful handle and commits it.
                    return;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = (RoomDatabase) dao.database;
                database2.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.updateAdapter).handle(data);
                    database2.setTransactionSuccessful();
                    return;
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                runInTransaction();
                return null;
            default:
                runInTransaction();
                return null;
        }
    }
}
