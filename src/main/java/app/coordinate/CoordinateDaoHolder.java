/*
 * Builds the shared Room database lazily on first use, holding the application context, and
 * exposes its coordinate DAO.
 */
package app.coordinate;

import androidx.room.Room;

import android.content.Context;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

public final class CoordinateDaoHolder {
    public final DependencyGraph dao;
    public CoordinateDaoHolder(Context context) {
        // Double-checked locking on the database class: the outer check skips the lock once the
        // database is built, and the inner one keeps two racing callers from building it twice.
        if (CoordinateDatabase.instance == null) {
            synchronized (CoordinateDatabase.class) {
                if (CoordinateDatabase.instance == null) {
                    CoordinateDatabase.instance = (CoordinateDatabase) Room.databaseBuilder(
                            context.getApplicationContext(),
                            CoordinateDatabase.class,
                            "coordinate_database.db"
                    ).build();
                }
            }
        }
        dao = CoordinateDatabase.instance.coordinateDao();
    }
}
