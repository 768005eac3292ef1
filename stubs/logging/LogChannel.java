// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// One level of the analytics logger; lines go to logcat under the tag "FA".
package logging;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        android.util.Log.println(priority, "FA", message);
    }

    public void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logArgs(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }
    public Object logValue(String a0, String a1) {
        return null;
    }
    public Object logValue(Exception a0, String a1) {
        return null;
    }
}
