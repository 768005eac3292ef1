// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: what a delayed task needs of its
// owner (app.analytics.AnalyticsHost extends it): the state check and the worker thread's handler.
package measurement;

import android.os.Handler;

public interface AnalyticsExecutor {
    default void checkState() {
    }

    default android.os.Handler scheduler() {
        return Worker.HANDLER;
    }

    /** The measurement worker thread. */
    final class Worker {
        static final android.os.Handler HANDLER;

        static {
            android.os.HandlerThread thread = new android.os.HandlerThread("Measurement Worker");
            thread.start();
            HANDLER = new android.os.Handler(thread.getLooper());
        }
    }
}
