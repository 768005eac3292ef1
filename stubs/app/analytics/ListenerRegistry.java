// Stand-in for the Firebase analytics connector internals that the first commit holds renamed in
// package app.analytics (no registry serves them): AnalyticsConnectorImpl's listeners by origin.
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
}
