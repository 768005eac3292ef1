// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// A boolean kept in the measurement preferences, cached once read.
package measurement;

public final class BooleanPreference {
    public final Preferences store;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(Preferences store, String key, boolean defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(boolean newValue) {
        store.sharedPreferences().edit().putBoolean(key, newValue).apply();
        value = newValue;
        loaded = true;
    }
}
