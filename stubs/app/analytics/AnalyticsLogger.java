// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The analytics logger with its levels.
package app.analytics;

import logging.LogChannel;

public final class AnalyticsLogger {
    public final LogChannel error = new LogChannel(android.util.Log.ERROR);
    public final LogChannel info = new LogChannel(android.util.Log.INFO);
    public final LogChannel debug = new LogChannel(android.util.Log.DEBUG);
    public final LogChannel warning = new LogChannel(android.util.Log.WARN);

    public static AppIdTag wrapAppId(String appId) {
        return appId == null ? null : new AppIdTag(appId);
    }
}
