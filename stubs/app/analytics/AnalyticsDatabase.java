// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The analytics database (SQLite): apps, user attributes, conditional properties and the event
// tables that a reset clears.
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDatabase extends SQLiteOpenHelper {
    private final AnalyticsRuntime runtime;

    public AnalyticsDatabase(AnalyticsRuntime runtime) {
        super(runtime.context, "google_app_measurement.db", null, 1);
        this.runtime = runtime;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, gmp_app_id TEXT, admob_app_id TEXT, app_version TEXT, measurement_enabled INTEGER, configured_timestamp INTEGER)");
        db.execSQL("CREATE TABLE user_attributes (app_id TEXT, origin TEXT, name TEXT, value TEXT, PRIMARY KEY (app_id, name))");
        db.execSQL("CREATE TABLE conditional_properties (app_id TEXT, origin TEXT, name TEXT, value TEXT, PRIMARY KEY (app_id, name))");
        for (String table : new String[] {"events", "raw_events", "raw_events_metadata", "queue", "audience_filter_values", "main_event_params"}) {
            db.execSQL("CREATE TABLE " + table + " (app_id TEXT, data BLOB)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void ensureWorkerThread() {
    }

    public void ensureInitialized() {
    }

    public SQLiteDatabase getWritableDb() {
        return getWritableDatabase();
    }

    public AnalyticsLogger getLogger() {
        return runtime.logger;
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    private static String where(String name, String origin, List<String> args) {
        StringBuilder where = new StringBuilder("app_id=?");
        if (origin != null && !origin.isEmpty()) {
            where.append(" AND origin=?");
            args.add(origin);
        }
        if (name != null && !name.isEmpty()) {
            where.append(" AND name LIKE ?");
            args.add(name + "%");
        }
        return where.toString();
    }

    /** User attributes of the app, by name prefix and origin when given. */
    public List<UserAttribute> queryUserAttributes(String appId, String name, String origin) {
        List<String> args = new ArrayList<>();
        args.add(appId);
        String where = where(name, origin, args);
        List<UserAttribute> result = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("user_attributes", new String[] {"origin", "name", "value"}, where, args.toArray(new String[0]), null, null, "name")) {
            while (c.moveToNext()) {
                result.add(new UserAttribute(appId, c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return result;
    }

    /** Conditional properties of the app, by name prefix and origin when given. */
    public List<RouteInfo> queryConditionalProperties(String appId, String name, String origin) {
        List<String> args = new ArrayList<>();
        args.add(appId);
        String where = where(name, origin, args);
        List<RouteInfo> result = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("conditional_properties", new String[] {"origin", "name", "value"}, where, args.toArray(new String[0]), null, null, "name")) {
            while (c.moveToNext()) {
                result.add(new RouteInfo(appId, c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return result;
    }

    public UserAttribute getUserAttribute(String appId, String name) {
        try (Cursor c = getReadableDatabase().query("user_attributes", new String[] {"origin", "value"}, "app_id=? AND name=?", new String[] {appId, name}, null, null, null)) {
            return c.moveToFirst() ? new UserAttribute(appId, c.getString(0), name, c.getString(1)) : null;
        }
    }

    public void putUserAttribute(String appId, String origin, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", origin);
        values.put("name", name);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteUserAttribute(String appId, String name) {
        getWritableDatabase().delete("user_attributes", "app_id=? AND name=?", new String[] {appId, name});
    }

    public void putConditionalProperty(RouteInfo route) {
        ContentValues values = new ContentValues();
        values.put("app_id", route.appId);
        values.put("origin", route.origin);
        values.put("name", route.name);
        values.put("value", route.value);
        getWritableDatabase().insertWithOnConflict("conditional_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteConditionalProperty(String appId, String name) {
        getWritableDatabase().delete("conditional_properties", "app_id=? AND name=?", new String[] {appId, name});
    }

    public void putApp(ContentSettings settings) {
        ContentValues values = new ContentValues();
        values.put("app_id", settings.appId);
        values.put("gmp_app_id", settings.gaAppId);
        values.put("admob_app_id", settings.secondaryAppId);
        values.put("app_version", settings.appVersion);
        values.put("measurement_enabled", settings.measurementEnabled ? 1 : 0);
        values.put("configured_timestamp", settings.configuredTimestamp);
        getWritableDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ContentSettings getApp(String appId) {
        try (Cursor c = getReadableDatabase().query("apps", new String[] {"gmp_app_id", "admob_app_id", "app_version", "measurement_enabled", "configured_timestamp"}, "app_id=?", new String[] {appId}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new ContentSettings(appId, c.getString(0), c.getString(2), 0, null, 0L, 0L, null, c.getInt(3) != 0,
                    false, "", 0L, c.getLong(4), 0, false, false, false, c.getString(1));
        }
    }

    /** The stored settings of an app, or null. */
    public ContentSettings loadAppData(String appId) {
        return getApp(appId);
    }

    /** The stored app info of an app, or null. */
    public AppInfo getAppInfo(String appId) {
        ContentSettings settings = getApp(appId);
        return settings == null ? null : new AppInfo(settings);
    }
}
