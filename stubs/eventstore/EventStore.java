// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public Object clock;
    public Config config = new Config();

    /** The store's cleanup settings. */
    public static class Config {
        public long cleanupAgeMillis = 7L * 24 * 60 * 60 * 1000;
    }
    public SQLiteDatabase getDatabase() {
        return null;
    }
}
