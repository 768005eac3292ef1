// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the service client (zzjm): bound service, identity cache, preferences and monitor.
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementServiceClient {
    public MeasurementService service;
    public int serviceCalls;
    private final Identity identity = new Identity();
    private final Prefs prefs = new Prefs();
    private final LogMonitor monitor = new LogMonitor();

    public Identity identity() {
        return identity;
    }

    public Prefs prefs() {
        return prefs;
    }

    public LogMonitor monitor() {
        return monitor;
    }

    /** Counts a finished service call (the idle-disconnect timer restarts from it). */
    public void afterServiceCall() {
        serviceCalls++;
    }

    /** The cached app instance id. */
    public static final class Identity {
        public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    }

    /** The preferences entry of the app instance id. */
    public static final class Prefs {
        public final StringEntry instanceIdEntry = new StringEntry();
    }

    public static final class StringEntry {
        public volatile String value;

        public void put(String value) {
            this.value = value;
        }
    }
}
