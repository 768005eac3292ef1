// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The engine side of the service binder: runtime, store and log.
package app.analytics;

public final class AnalyticsBinder {
    public final AnalyticsRuntime runtime;
    public final AnalyticsManager manager;

    public AnalyticsBinder(AnalyticsRuntime runtime, AnalyticsManager manager) {
        this.runtime = runtime;
        this.manager = manager;
    }

    public AnalyticsDatabase getStore() {
        return manager.getStore();
    }

    public AnalyticsLogger getLog() {
        return runtime.logger;
    }

    /** Re-reads the app's info from the store after the manager is running. */
    public AppInfo refreshAppInfo(AppMetadata metadata) {
        manager.ensureReady();
        return getStore().getAppInfo(metadata.appId);
    }
}
