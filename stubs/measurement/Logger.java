// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Logger with one channel per level; lines go to logcat under the tag "FA".
package measurement;

public final class Logger {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValues(Object value1, Object value2, String message) {
            log(message + ": " + value1 + ", " + value2);
        }
    }

    public final Channel verbose = new Channel(android.util.Log.VERBOSE);
    public final Channel debug = new Channel(android.util.Log.DEBUG);
    public final Channel warning = new Channel(android.util.Log.WARN);
    public final Channel error = new Channel(android.util.Log.ERROR);
}
