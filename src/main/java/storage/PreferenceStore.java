package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared-preferences file for data lists kept as JSON text (countdowns, the install date).
 * editor is made on first write and kept.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public Object preferences;
    public Object editor;

    private PreferenceStore(Context context) {
        // Application context, so the singleton holds no activity. MODE_PRIVATE keeps the file to
        // this app.
        preferences = context.getApplicationContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls build one instance; contexts passed after that
     * are ignored.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) preferences;
    }

    /** The stored text, or "" when the key is missing. */
    public String getString(String key) {
        return getPreferences().getString(key, "");
    }
}
