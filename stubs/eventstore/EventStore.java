// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public Object clock;
    public Object config;
    public SQLiteDatabase getDatabase() {
        return null;
    }
}
