// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the event logger (zzid): logEvent(origin, name, params) records the event.
package app.analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<MessageEvent> logged = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        logged.add(new MessageEvent(name, new DataBundle(params), origin, System.currentTimeMillis()));
    }
    public final EventLog.Channel verbose = new EventLog().debug;
    public final EventLog.Channel error = new EventLog().error;
}
