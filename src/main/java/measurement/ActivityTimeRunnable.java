/*
 * Handles an activity resume or pause for a SessionManager on its worker thread, with mode
 * choosing which. Mode 0 records the resume time. It then either starts a session at once or
 * reschedules the session or hourly timer from the stored engaged time. Any other mode cancels
 * both timers and adds the time since the last resume to the stored engaged time. Both paths share
 * resumeTime and engagedTime on the manager, so a pause only adds time after a resume has set
 * resumeTime.
 */
package measurement;

import util.Clock;

public final class ActivityTimeRunnable implements Runnable {

    public final int mode;

    public final SessionManager sessionManager;

    public final long time;

    public ActivityTimeRunnable(SessionManager sessionManager, long time, int mode) {
        this.mode = mode;
        this.sessionManager = sessionManager;
        this.time = time;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        long time = this.time;
        SessionManager manager = this.sessionManager;
        switch (mode) {
            case 0:
                manager.checkOnWorkerThread();
                manager.ensureReady();
                Logger logger = manager.log();
                Long resumedAt = Long.valueOf(time);
                logger.verbose.logValue(resumedAt, "Activity resumed, time");
                // Kept so that a later pause can work out how long the activity was engaged.
                manager.resumeTime = time;
                Config config = manager.config();
                AppInfo appInfo = manager.appInfo();
                appInfo.checkInitialized();
                if (config.isFlagEnabled(appInfo.appId, Flags.RESUME_SESSION)) {
                    ((Clock) manager.clock()).getClass();
                    manager.startSession(System.currentTimeMillis());
                } else {
                    DelayedRunnable sessionTimer = manager.sessionTimer;
                    sessionTimer.cancel();
                    DelayedRunnable hourlyTimer = manager.hourlyTimer;
                    hourlyTimer.cancel();
                    ((Clock) manager.clock()).getClass();
                    // After a gap longer than inactivityLimit, the session flag is set and engaged
                    // time is reset to 0, so the session timer below gets the full timeout.
                    if (System.currentTimeMillis() - manager.prefs().lastActiveTime.get() > manager.prefs().inactivityLimit.get()) {
                        manager.prefs().sessionFlag.setValue(true);
                        manager.prefs().engagedTime.set(0);
                    }
                    BooleanPreference sessionFlag = manager.prefs().sessionFlag;
                    // Read the stored flag once and cache it.
                    if (!sessionFlag.loaded) {
                        sessionFlag.loaded = true;
                        sessionFlag.value = sessionFlag.store.sharedPreferences().getBoolean(sessionFlag.key, sessionFlag.defaultValue);
                    }
                    if (sessionFlag.value) {
                        // Example: sessionTimeout 1800000 and engagedTime 600000 give a delay of
                        // 1200000 ms, and max(0, ...) turns a negative remainder into an immediate
                        // run.
                        sessionTimer.schedule(Math.max(0, manager.prefs().sessionTimeout.get() - manager.prefs().engagedTime.get()));
                    } else {
                        // Fires when engaged time reaches one hour, for example engagedTime
                        // 3000000 leaves 600000 ms.
                        hourlyTimer.schedule(Math.max(0, 3600000 - manager.prefs().engagedTime.get()));
                    }
                }
                return;
            // Every mode other than 0 is handled as a pause.
            default:
                manager.checkOnWorkerThread();
                manager.ensureReady();
                manager.sessionTimer.cancel();
                manager.hourlyTimer.cancel();
                Logger pauseLogger = manager.log();
                Long pausedAt = Long.valueOf(time);
                pauseLogger.verbose.logValue(pausedAt, "Activity paused, time");
                // A resumeTime of 0 means no resume was recorded, so nothing is added; resumed at
                // 1000 and paused at 4000 adds 3000 ms.
                if (manager.resumeTime != 0) {
                    Preferences prefs = manager.prefs();
                    prefs.engagedTime.set(manager.prefs().engagedTime.get() + (time - manager.resumeTime));
                }
                return;
        }
    }
}
