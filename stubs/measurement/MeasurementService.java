// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The measurement service: its components, state and the data-collection switch.
package measurement;

import android.content.Context;

public final class MeasurementService {
    public final Context context;
    public final Logger logger = new Logger();
    public final Object clock = util.Clock.INSTANCE;
    public final Config config = new Config();
    public final AppInfo appInfo = new AppInfo();
    public final Preferences prefs;
    public UsageTracker usageTracker;
    public Boolean defaultDataCollection;
    public Boolean dataCollectionEnabled;
    public int createdComponents;
    public int readyComponents;

    public MeasurementService(Context context) {
        this.context = context;
        this.prefs = new Preferences(context);
    }

    /** A component used before it was created fails. */
    public static void verifyComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isMeasurementEnabled() {
        if (dataCollectionEnabled != null) {
            return dataCollectionEnabled;
        }
        return defaultDataCollection == null || defaultDataCollection;
    }

    /** Takes the current default as the service's enabled state. */
    public void updateState(boolean fromUser) {
        if (!fromUser) {
            dataCollectionEnabled = defaultDataCollection;
        }
    }
}
