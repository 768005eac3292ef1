// Stand-in for a Firebase measurement log channel as the first commit names it (no registry serves
// it), called members only: one level of the measurement log (written to logcat).
package logging;

public final class MessageLog {
    public final int priority;

    public MessageLog(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        android.util.Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        android.util.Log.println(priority, "FA", message + ": " + value);
    }

    public void logValues(Object first, Object second, String message) {
        android.util.Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
