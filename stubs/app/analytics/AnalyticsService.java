// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The measurement service whose calls run on the engine (the manager).
package app.analytics;

public final class AnalyticsService {
    public final AnalyticsManager manager;

    public AnalyticsService(AnalyticsManager manager) {
        this.manager = manager;
    }
}
