// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the measurement engine (zzks): its app store, the version check and the events it handles.
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementEngine {
    public final AnalyticsRuntime runtime;
    public final AppStore appStore = new AppStore();
    public final List<MessageEvent> handled = new ArrayList<>();
    public final LogMonitor logMonitor = new LogMonitor();
    public boolean prepared;

    public MeasurementEngine(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public LogMonitor monitor() {
        return logMonitor;
    }

    public void prepare() {
        prepared = true;
    }

    public AppStore store() {
        return appStore;
    }

    /** Null when the package's version can't be read, else whether it matches the record. */
    public Boolean checkAppVersion(AppRecord app) {
        try {
            android.content.pm.PackageInfo info = runtime.context.getPackageManager().getPackageInfo(app.appId, 0);
            return app.appVersion != null && app.appVersion.equals(info.versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void handleEvent(MessageEvent event, ContentSettings settings) {
        handled.add(event);
    }

    /** The stored apps by id. */
    public static final class AppStore {
        public final Map<String, AppRecord> apps = new HashMap<>();

        public AppRecord getApp(String appId) {
            return apps.get(appId);
        }
    }
}
