/*
 * Timer task for a SessionManager, with mode choosing what it does on the worker thread. Mode 0
 * passes the current wall-clock time to handleSessionTimeout. Any other mode marks the manager
 * inactive and records an elapsed-realtime timestamp on the service's usage tracker, which must
 * already exist.
 */
package measurement;

import android.os.SystemClock;

import util.Clock;

public final class SessionTimerRunnable extends DelayedRunnable {
    public final int mode;
    public final SessionManager owner2;

    public SessionTimerRunnable(SessionManager sessionManager, MeasurementService service, int mode) {
        super(service);
        this.mode = mode;
        this.owner2 = sessionManager;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        SessionManager manager = this.owner2;
        switch (mode) {
            case 0:
                manager.checkOnWorkerThread();
                ((Clock) manager.clock()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                manager.handleSessionTimeout(currentTimeMillis);
                return;
            default:
                manager.checkOnWorkerThread();
                manager.setActive(false);
                UsageTracker tracker = ((MeasurementService) manager.service).usageTracker;
                if (tracker != null) {
                    Clock clock = (Clock) manager.clock();
                    clock.getClass();
                    // Uses time since boot rather than wall-clock time.
                    tracker.recordAt(SystemClock.elapsedRealtime());
                    return;
                }
                // setActive(false) has already run by the time this is thrown.
                throw new IllegalStateException("Component not created");
        }
    }
}
