// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The flag that decides whether app info is refreshed before the app instance id is read.
package app.analytics;

public final class AnalyticsFlags {
    public static final FeatureFlag REFRESH_APP_INFO = new FeatureFlag("measurement.refresh_app_info", false);
}
