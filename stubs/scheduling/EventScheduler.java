// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: DefaultScheduler (backends by name, the store guard, the events it persisted).
package scheduling;

import backends.Backend;
import events.TransportEvent;
import events.TransportTarget;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import tasks.MultiTask;

public final class EventScheduler {
    public static final Logger logger = Logger.getLogger("TransportRuntime.DefaultScheduler");
    public final Map<String, Backend> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();
    public final List<TransportEvent> persisted = new ArrayList<>();
    public final List<TransportTarget> scheduled = new ArrayList<>();

    /** SynchronizationGuard: runs a critical section under the store's lock. */
    public static final class Guard {
        public synchronized Object runCriticalSection(MultiTask section) {
            return section.execute();
        }
    }
}
