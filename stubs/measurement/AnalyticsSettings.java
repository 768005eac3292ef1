// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement database (zzam) that a reset clears.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public final class AnalyticsSettings {
    public final AnalyticsCore core;
    private SQLiteDatabase database;
    private final AnalyticsLogger log = new AnalyticsLogger();

    public AnalyticsSettings(AnalyticsCore core) {
        this.core = core;
    }

    public void load() {
    }

    public void checkReady() {
    }

    public void checkThread() {
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = core.context.openOrCreateDatabase("google_app_measurement_local.db", 0, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS messages (type INTEGER NOT NULL, entry BLOB NOT NULL)");
        }
        return database;
    }

    public AnalyticsLogger logger() {
        return log;
    }
}
