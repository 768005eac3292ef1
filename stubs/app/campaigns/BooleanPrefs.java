// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// SharedPreferencesUtils (boolean values in the in-app messaging preferences).
package app.campaigns;

import android.content.SharedPreferences;

public final class BooleanPrefs {
    public final SharedPreferences preferences;

    public BooleanPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
