// Stand-in for the shrinker's outlined null-check failure (Firebase In-App Messaging internals
// held renamed in the first commit): reports the listener that could not be called.
package common;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Object listener) {
        android.util.Log.w("FIAM.Headless", "listener not called: " + listener);
    }
}
