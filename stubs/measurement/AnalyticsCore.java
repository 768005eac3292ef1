// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement runtime (zzfr) as
// dispatch.DispatchTask names it (the app.analytics components name it AnalyticsRuntime, which it
// extends): its components and start-up state.
package measurement;

import android.content.Context;
import referrer.ReferrerReporter;

public final class AnalyticsCore extends app.analytics.AnalyticsRuntime {
    public final long startTime;
    public String appIdOverride;
    public ReferrerReporter referrerReporter;
    public final ThreadGuard threadGuard = new ThreadGuard();
    public Object environment;
    public AppInfo appInfo;
    public AnalyticsSettings settings;
    public ScreenTracker screenTracker;
    public final MeasurementHelper helper;
    public final SettingsStore settingsStore;
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final FeatureConfig config = new FeatureConfig();
    public final AnalyticsRecorder recorder = new AnalyticsRecorder();
    public final SessionTracker sessionTracker = new SessionTracker();
    public int expectedComponents;
    public int initializedComponents;
    public boolean started;
    public boolean enabled = true;

    public AnalyticsCore(Context context) {
        super(context);
        this.startTime = System.currentTimeMillis();
        this.helper = new MeasurementHelper(this);
        this.settingsStore = new SettingsStore(this, context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0));
    }

    public static void requireSubsystem(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireStore(Object component) {
        requireSubsystem(component);
    }

    /**
     * Checks only for null; the library's check also throws "Component not initialized" for a
     * component that is created but not yet initialized.
     */
    public static void requireComponent(Object component) {
        requireSubsystem(component);
    }

    /**
     * Before start-up this gives false, while the library's check throws "AppMeasurement is not
     * initialized"; it tests only the two permissions and caches nothing.
     */
    public boolean canUpload() {
        return started && helper.hasPermission("android.permission.INTERNET") && helper.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppInfo getAppInfo() {
        requireComponent(appInfo);
        return appInfo;
    }

    public void checkReady() {
        if (!started) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public void refreshState(boolean fromStart) {
    }

    /** The session batching tracker. */
    public static final class SessionTracker {
        public long sessionStart;

        public void start(long time) {
            sessionStart = time;
        }
    }
}
