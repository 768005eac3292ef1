package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The protected members of RoomDatabase that the app's shared schema delegate
 * (com.example.simplecalculate.data.DatabaseSchemaDelegate) reaches from outside the database
 * class: the registered callbacks, the open connection and the invalidation tracker's setup.
 */
public final class RoomInternals {
    private RoomInternals() {
    }

    /**
     * The fields and methods reached below are protected, so this class must stay in the
     * androidx.room package to use them.
     */
    public static List<RoomDatabase.Callback> callbacks(RoomDatabase database) {
        // Returns the database's own list, so a change to it reaches the database.
        return database.mCallbacks;
    }

    public static void setDatabase(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(RoomDatabase database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}
