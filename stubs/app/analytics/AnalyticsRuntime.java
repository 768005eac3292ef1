// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The runtime that owns the analytics components.
package app.analytics;

import android.content.Context;

public class AnalyticsRuntime {
    public final Context context;
    public final AnalyticsConfig config = new AnalyticsConfig();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final AnalyticsUtils utils = new AnalyticsUtils();
    public final LogFormatter formatter = new LogFormatter();
    public final EventLog log = new EventLog();
    public final TaskRunner worker = new TaskRunner();

    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final LogMonitor monitor = new LogMonitor();
    public final AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final EventLogger eventLogger = new EventLogger();

    public AnalyticsRuntime(Context context) {
        this.context = context;
    }

    /** A component used before it was created fails. */
    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Same check under the name TypedHolder uses. */
    public static void checkInitialized(Object component) {
        checkReady(component);
    }

    /** Same check under the names DispatchTask uses. */
    public static void ensureInitialized(Object component) {
        checkReady(component);
    }

    public static void ensureReady(Object component) {
        checkReady(component);
    }

    public static void ensureStarted(Object component) {
        checkActive(component);
    }

    /** Same check for components that must be active. */
    public static void checkActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
