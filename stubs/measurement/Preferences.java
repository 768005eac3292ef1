// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// The measurement preferences file and the values the session code reads.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private final Context context;
    public final LongPreference lastActiveTime = new LongPreference(this, "last_pause_time", 0L);
    public final LongPreference inactivityLimit = new LongPreference(this, "session_inactivity_limit", 1800000L);
    public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
    public final LongPreference engagedTime = new LongPreference(this, "time_active", 0L);
    public final BooleanPreference sessionFlag = new BooleanPreference(this, "start_new_session", true);

    public Preferences(Context context) {
        this.context = context;
    }

    public SharedPreferences sharedPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
