/*
 * Supplies the SQL and parameter binding that Room uses to delete or update Coordinate rows,
 * choosing between the two by the kind fixed at construction. createQuery gives the statement text
 * and bind fills its placeholders from one entity. The placeholder order in each statement must
 * therefore match the binding indices exactly.
 */
package app.coordinate;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CoordinateWriter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, any other value updates the whole row
    public final int kind;

    /**
     * The version argument is stored unchanged as kind; any value other than 0, e.g. 1 or 5,
     * selects the update form.
     */
    public CoordinateWriter(CoordinateDatabase database, int version) {
        super(database);
        kind = version;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `Coordinate` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation abort this statement. The id is both set
                // and matched, and both take e.id, so the row's id stays the same.
                return "UPDATE OR ABORT `Coordinate` SET `id` = ?,`name` = ?,`location_name` = ?,`timestamp` = ?," +
                        "`datetime` = ?,`group_id` = ?,`lng` = ?,`lat` = ?,`elevation` = ?,`lng_str` = ?," +
                        "`lat_str` = ?,`elevation_str` = ?,`alter_flag` = ?,`wgs84_lng` = ?,`wgs84_lat` = ?," +
                        "`wgs84_elevation` = ?,`wgs84str_lng` = ?,`wgs84str_lat` = ?,`wgs84str_elevation` = ?," +
                        "`wgs84_accuracy` = ?,`accuracy` = ?,`gps_status` = ?,`tag_type` = ?,`project_name` = ?," +
                        "`group_name` = ?,`photo_name` = ?,`photo_path` = ?,`notes` = ? WHERE `id` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        // Room passes untyped entities, so anything other than a Coordinate fails here with a
        // ClassCastException.
        bindCoordinate(stmt, (Coordinate) entity);
    }

    public void bindCoordinate(SupportSQLiteStatement stmt, Coordinate e) {
        switch (kind) {
            case 0:
                // The delete statement has one placeholder, so only the id is bound.
                stmt.bindLong(1, e.id);
                return;
            default:
                stmt.bindLong(1, e.id);
                // Nullable text fields are bound as SQL NULL rather than as empty strings, and
                // primitives are bound as they are.
                if (e.name == null) stmt.bindNull(2); else stmt.bindString(2, e.name);
                if (e.locationName == null) stmt.bindNull(3); else stmt.bindString(3, e.locationName);
                stmt.bindLong(4, e.timestamp);
                if (e.datetime == null) stmt.bindNull(5); else stmt.bindString(5, e.datetime);
                stmt.bindLong(6, e.groupId);
                stmt.bindDouble(7, e.lng);
                stmt.bindDouble(8, e.lat);
                stmt.bindDouble(9, e.elevation);
                if (e.lngStr == null) stmt.bindNull(10); else stmt.bindString(10, e.lngStr);
                if (e.latStr == null) stmt.bindNull(11); else stmt.bindString(11, e.latStr);
                if (e.elevationStr == null) stmt.bindNull(12); else stmt.bindString(12, e.elevationStr);
                // SQLite has no boolean type, so the flag is stored as 1 or 0, which
                // CoordinateCallable reads back with any nonzero value meaning true.
                long flag = e.alterFlag ? 1L : 0L;
                stmt.bindLong(13, flag);
                stmt.bindDouble(14, e.wgs84Lng);
                stmt.bindDouble(15, e.wgs84Lat);
                stmt.bindDouble(16, e.wgs84Elevation);
                if (e.wgs84strLng == null) stmt.bindNull(17); else stmt.bindString(17, e.wgs84strLng);
                if (e.wgs84strLat == null) stmt.bindNull(18); else stmt.bindString(18, e.wgs84strLat);
                if (e.wgs84strElevation == null) stmt.bindNull(19); else stmt.bindString(19, e.wgs84strElevation);
                stmt.bindDouble(20, e.wgs84Accuracy);
                stmt.bindDouble(21, e.accuracy);
                stmt.bindLong(22, e.gpsStatus);
                stmt.bindLong(23, e.tagType);
                if (e.projectName == null) stmt.bindNull(24); else stmt.bindString(24, e.projectName);
                if (e.groupName == null) stmt.bindNull(25); else stmt.bindString(25, e.groupName);
                if (e.photoName == null) stmt.bindNull(26); else stmt.bindString(26, e.photoName);
                if (e.photoPath == null) stmt.bindNull(27); else stmt.bindString(27, e.photoPath);
                if (e.notes == null) stmt.bindNull(28); else stmt.bindString(28, e.notes);
                // Index 29 is the WHERE id, after the 28 SET columns, so adding a column means
                // shifting this index as well.
                stmt.bindLong(29, e.id);
                return;
        }
    }
}
