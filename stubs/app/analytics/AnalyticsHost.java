// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// What a delayed task needs of its owner: context, clock and logger.
package app.analytics;

import android.content.Context;

public interface AnalyticsHost extends measurement.AnalyticsExecutor {
    android.content.Context getContext();

    Object getClock();

    AnalyticsLogger getLogger();

}
