// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the measurement log monitor (zzeh) with its channels; safeId hides an app id in logs.
package app.analytics;

public final class LogMonitor {
    public final Channel error = new Channel(android.util.Log.ERROR);
    public final Channel warn = new Channel(android.util.Log.WARN);
    public final Channel info = new Channel(android.util.Log.INFO);
    public final Channel debug = new Channel(android.util.Log.DEBUG);
    public final Channel verbose = new Channel(android.util.Log.VERBOSE);

    public static Object safeId(String appId) {
        return appId == null ? null : new AppIdTag(appId);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            android.util.Log.println(priority, "FA", message + ": " + value);
        }
    }
}
