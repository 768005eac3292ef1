// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

import java.util.ArrayList;

import android.database.sqlite.SQLiteDatabase;

public class QueueStore {
    public void checkWorkerThread() {
    }
    public void checkOpen() {
    }
    public SQLiteDatabase getDatabase() {
        return null;
    }
    public EventLogger getLogger() {
        return null;
    }
    public void beginTransaction() {
    }
    public void setTransactionSuccessful() {
    }
    public void endTransaction() {
    }
    public void markForRetry(ArrayList a0) {
    }
}
