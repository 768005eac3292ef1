// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// SessionManager: session timers and the session start, timeout and active state.
package measurement;

public final class SessionManager extends ServiceHolder {
    public long resumeTime;
    public boolean active;
    public long sessionStartedAt;
    public final DelayedRunnable sessionTimer;
    public final DelayedRunnable hourlyTimer;

    public SessionManager(MeasurementService service) {
        super(service);
        this.sessionTimer = new SessionTimerRunnable(this, service, 0);
        this.hourlyTimer = new SessionTimerRunnable(this, service, 1);
    }

    /** The service must have been set up (its app info known). */
    public void ensureReady() {
        appInfo().checkInitialized();
    }

    public void startSession(long now) {
        sessionStartedAt = now;
        active = true;
        prefs().sessionFlag.setValue(false);
        prefs().engagedTime.set(0);
        log().verbose.logValue(now, "Session started, time");
    }

    public void handleSessionTimeout(long now) {
        prefs().sessionFlag.setValue(true);
        log().verbose.logValue(now, "Session timed out, time");
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            prefs().lastActiveTime.set(System.currentTimeMillis());
        }
    }
}
