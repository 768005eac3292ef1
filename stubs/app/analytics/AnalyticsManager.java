// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The measurement engine that applies app settings, properties and routes to the database.
package app.analytics;

import java.util.List;

public final class AnalyticsManager {
    public final AnalyticsRuntime runtime;
    public List currentList;
    public List snapshotList;
    public boolean started;
    private AnalyticsDatabase database;

    public AnalyticsManager(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void ensureRunning() {
        started = true;
    }

    public void verifyStarted() {
        if (!started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void verifyWorkerThread() {
    }

    public synchronized AnalyticsDatabase getDatabase() {
        if (database == null) {
            database = new AnalyticsDatabase(runtime);
        }
        return database;
    }

    public void syncApp(ContentSettings settings) {
        getDatabase().putApp(settings);
    }

    /** Stores the settings of a (re)started app; a null settings does nothing. */
    public void startApp(ContentSettings settings) {
        if (settings != null) {
            syncApp(settings);
        }
    }

    public ContentSettings loadAppInfo(String appId) {
        return getDatabase().getApp(appId);
    }

    public void applyRoute(RouteInfo route, ContentSettings settings) {
        syncApp(settings);
        getDatabase().putConditionalProperty(route);
    }

    public void clearRoute(RouteInfo route, ContentSettings settings) {
        syncApp(settings);
        getDatabase().deleteConditionalProperty(route.appId, route.name);
    }

    public void applyChange(ChangeEvent change, ContentSettings settings) {
        syncApp(settings);
        getDatabase().putUserAttribute(settings.appId, change.origin, change.name, change.value);
    }

    /** Same as ensureRunning (DataTask's name). */
    public void ensureReady() {
        ensureRunning();
    }

    /** The database (DataTask's name). */
    public AnalyticsDatabase getStore() {
        return getDatabase();
    }
}
