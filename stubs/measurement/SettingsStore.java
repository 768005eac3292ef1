// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement preferences (zzew): timestamps, stored instance id, the preference file.
package measurement;

import android.content.SharedPreferences;
import storage.StoredValue;

public final class SettingsStore {
    public final Object core;
    public final SharedPreferences sharedPreferences;
    public final TimestampStore initTime = new TimestampStore();
    public final TimestampStore firstOpenTime = new TimestampStore();
    public final StoredValue storedId = new StoredValue();
    public final AnalyticsLogger log = new AnalyticsLogger();
    public boolean initialized;

    public SettingsStore(Object core, SharedPreferences sharedPreferences) {
        this.core = core;
        this.sharedPreferences = sharedPreferences;
    }

    public void onInitialize() {
    }

    public void checkThread() {
    }

    public SharedPreferences prefs() {
        return sharedPreferences;
    }

    public AnalyticsLogger logger() {
        return log;
    }
}
