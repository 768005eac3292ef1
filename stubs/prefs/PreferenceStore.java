// Stand-in for a Firebase preference holder as the first commit holds it renamed (no registry serves
// it under this name), called members only: its preferences file.
package prefs;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
