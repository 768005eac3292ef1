// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The service binder whose calls run on the engine.
package app.analytics;

public final class ServiceBinder {
    public final AnalyticsManager manager;

    public ServiceBinder(AnalyticsManager manager) {
        this.manager = manager;
    }
}
