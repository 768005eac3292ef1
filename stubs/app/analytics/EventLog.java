// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The measurement log with its debug, warning and error channels (written to logcat).
package app.analytics;

import android.util.Log;

public final class EventLog {
    public final Channel debug = new Channel(android.util.Log.DEBUG);
    public final Channel warning = new Channel(android.util.Log.WARN);
    public final Channel error = new Channel(android.util.Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "FA", message);
        }

        public void logPair(Object first, Object second, String message) {
            android.util.Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void logValue(Object value, String message) {
            android.util.Log.println(priority, "FA", message + ": " + value);
        }
    }
}
