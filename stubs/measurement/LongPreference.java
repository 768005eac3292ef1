// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// A long value kept in the measurement preferences.
package measurement;

public final class LongPreference {
    public final Preferences store;
    public final String key;
    public final long defaultValue;

    public LongPreference(Preferences store, String key, long defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return store.sharedPreferences().getLong(key, defaultValue);
    }

    public void set(long value) {
        store.sharedPreferences().edit().putLong(key, value).apply();
    }
}
