// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// What a delayed task needs of its owner: context, clock and logger.
package app.analytics;

public interface AnalyticsHost {
    android.content.Context getContext();

    Object getClock();

    AnalyticsLogger getLogger();
}
