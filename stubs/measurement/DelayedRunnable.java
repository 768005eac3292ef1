// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// DelayedRunnable: runs execute on the main looper after a delay; cancel drops a pending run.
package measurement;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedRunnable {
    private static Handler handler;
    public final MeasurementService service;
    public volatile long scheduledAt;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scheduledAt = 0L;
            execute();
        }
    };

    public DelayedRunnable(MeasurementService service) {
        this.service = service;
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0L) {
            scheduledAt = System.currentTimeMillis();
            handler().postDelayed(runnable, delayMillis);
        }
    }

    public final void cancel() {
        scheduledAt = 0L;
        handler().removeCallbacks(runnable);
    }
}
