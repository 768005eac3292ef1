/*
 * Runs a prepared Room query against the database held by the owning DependencyGraph and turns the
 * cursor into a result whose shape depends on kind. Kind 0 maps every row into a Coordinate and
 * returns them as a list. Any other kind reads a single nullable long from the first column of the
 * first row. Each call opens and closes its own cursor, while the query object is kept for the
 * callable's lifetime and is released only when finalize runs.
 */
package app.coordinate;

import androidx.room.util.CursorUtil;
import android.database.Cursor;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so callers receive an Object and must cast it to an ArrayList of
 * Coordinate or to a Long, according to kind.
 */
public final class CoordinateCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database through its database field, which call casts to RoomDatabase.
     */
    public final DependencyGraph owner;

    public CoordinateCallable(DependencyGraph db, RoomSQLiteQuery q, int kind) {
        this.kind = kind;
        this.owner = db;
        this.query = q;
    }

    @Override
    public void finalize() {
        // Both branches release the query the same way, so every kind frees its query only once
        // the object is finalized, never at the end of call.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0: {
                // The cursor is read directly, with copying turned off and no cancellation signal,
                // and the finally block below must close it whatever happens while mapping.
                Cursor c = DBUtil.query((RoomDatabase) this.owner.database, this.query, false, null);
                try {
                    // Column positions are resolved once, before the loop. Each lookup throws if
                    // the result lacks that column name, so the SELECT must return all 28 columns;
                    // a query that omits notes, for example, fails before any row is read.
                    int idxId = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int idxName = CursorUtil.getColumnIndexOrThrow(c, "name");
                    int idxLocName = CursorUtil.getColumnIndexOrThrow(c, "location_name");
                    int idxTs = CursorUtil.getColumnIndexOrThrow(c, "timestamp");
                    int idxDatetime = CursorUtil.getColumnIndexOrThrow(c, "datetime");
                    int idxGrp = CursorUtil.getColumnIndexOrThrow(c, "group_id");
                    int idxLng = CursorUtil.getColumnIndexOrThrow(c, "lng");
                    int idxLat = CursorUtil.getColumnIndexOrThrow(c, "lat");
                    int idxElev = CursorUtil.getColumnIndexOrThrow(c, "elevation");
                    int idxLngStr = CursorUtil.getColumnIndexOrThrow(c, "lng_str");
                    int idxLatStr = CursorUtil.getColumnIndexOrThrow(c, "lat_str");
                    int idxElevStr = CursorUtil.getColumnIndexOrThrow(c, "elevation_str");
                    int idxAlter = CursorUtil.getColumnIndexOrThrow(c, "alter_flag");
                    int idxWgsLng = CursorUtil.getColumnIndexOrThrow(c, "wgs84_lng");
                    int idxWgsLat = CursorUtil.getColumnIndexOrThrow(c, "wgs84_lat");
                    int idxWgsElev = CursorUtil.getColumnIndexOrThrow(c, "wgs84_elevation");
                    int idxWgsStrLng = CursorUtil.getColumnIndexOrThrow(c, "wgs84str_lng");
                    int idxWgsStrLat = CursorUtil.getColumnIndexOrThrow(c, "wgs84str_lat");
                    int idxWgsStrElev = CursorUtil.getColumnIndexOrThrow(c, "wgs84str_elevation");
                    int idxWgsAcc = CursorUtil.getColumnIndexOrThrow(c, "wgs84_accuracy");
                    int idxAcc = CursorUtil.getColumnIndexOrThrow(c, "accuracy");
                    int idxGps = CursorUtil.getColumnIndexOrThrow(c, "gps_status");
                    int idxTag = CursorUtil.getColumnIndexOrThrow(c, "tag_type");
                    int idxProj = CursorUtil.getColumnIndexOrThrow(c, "project_name");
                    int idxGroupName = CursorUtil.getColumnIndexOrThrow(c, "group_name");
                    int idxPhotoName = CursorUtil.getColumnIndexOrThrow(c, "photo_name");
                    int idxPhotoPath = CursorUtil.getColumnIndexOrThrow(c, "photo_path");
                    int idxNotes = CursorUtil.getColumnIndexOrThrow(c, "notes");
                    // Capacity is presized to the row count, so an empty result returns an empty
                    // list, not null.
                    ArrayList<Coordinate> out = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        Coordinate e = new Coordinate();
                        e.id = c.getLong(idxId);
                        // Text columns map SQL NULL to a null field, while numeric columns are
                        // read without any null check.
                        if (c.isNull(idxName)) {
                            e.name = null;
                        } else {
                            e.name = c.getString(idxName);
                        }
                        if (c.isNull(idxLocName)) {
                            e.locationName = null;
                        } else {
                            e.locationName = c.getString(idxLocName);
                        }
                        e.timestamp = c.getLong(idxTs);
                        if (c.isNull(idxDatetime)) {
                            e.datetime = null;
                        } else {
                            e.datetime = c.getString(idxDatetime);
                        }
                        e.groupId = c.getLong(idxGrp);
                        e.lng = c.getDouble(idxLng);
                        // This derived text is provisional: the lng_str branch below always
                        // overwrites it with the stored text or with null. For example, lng 116.3
                        // with a NULL lng_str ends with lngStr null, not "116.3".
                        e.lngStr = String.valueOf(e.lng);
                        e.lat = c.getDouble(idxLat);
                        e.latStr = String.valueOf(e.lat);
                        e.elevation = c.getDouble(idxElev);
                        e.elevationStr = String.valueOf(e.elevation);
                        if (c.isNull(idxLngStr)) {
                            e.lngStr = null;
                        } else {
                            e.lngStr = c.getString(idxLngStr);
                        }
                        if (c.isNull(idxLatStr)) {
                            e.latStr = null;
                        } else {
                            e.latStr = c.getString(idxLatStr);
                        }
                        if (c.isNull(idxElevStr)) {
                            e.elevationStr = null;
                        } else {
                            e.elevationStr = c.getString(idxElevStr);
                        }
                        boolean altered = true;
                        // Any nonzero alter_flag counts as true, e.g. 1 or 2 both give true; only
                        // 0 gives false.
                        if (c.getInt(idxAlter) == 0) {
                            altered = false;
                        }
                        e.alterFlag = altered;
                        e.wgs84Lng = c.getDouble(idxWgsLng);
                        // Same pattern as above: the wgs84str columns read below replace these
                        // derived strings.
                        e.wgs84strLng = String.valueOf(e.wgs84Lng);
                        e.wgs84Lat = c.getDouble(idxWgsLat);
                        e.wgs84strLat = String.valueOf(e.wgs84Lat);
                        e.wgs84Elevation = c.getDouble(idxWgsElev);
                        e.wgs84strElevation = String.valueOf(e.wgs84Elevation);
                        if (c.isNull(idxWgsStrLng)) {
                            e.wgs84strLng = null;
                        } else {
                            e.wgs84strLng = c.getString(idxWgsStrLng);
                        }
                        if (c.isNull(idxWgsStrLat)) {
                            e.wgs84strLat = null;
                        } else {
                            e.wgs84strLat = c.getString(idxWgsStrLat);
                        }
                        if (c.isNull(idxWgsStrElev)) {
                            e.wgs84strElevation = null;
                        } else {
                            e.wgs84strElevation = c.getString(idxWgsStrElev);
                        }
                        // Accuracy values come straight from the row, replacing the -1 defaults
                        // that Coordinate sets.
                        e.wgs84Accuracy = c.getDouble(idxWgsAcc);
                        e.accuracy = c.getDouble(idxAcc);
                        e.gpsStatus = c.getInt(idxGps);
                        e.tagType = c.getInt(idxTag);
                        if (c.isNull(idxProj)) {
                            e.projectName = null;
                        } else {
                            e.projectName = c.getString(idxProj);
                        }
                        if (c.isNull(idxGroupName)) {
                            e.groupName = null;
                        } else {
                            e.groupName = c.getString(idxGroupName);
                        }
                        if (c.isNull(idxPhotoName)) {
                            e.photoName = null;
                        } else {
                            e.photoName = c.getString(idxPhotoName);
                        }
                        if (c.isNull(idxPhotoPath)) {
                            e.photoPath = null;
                        } else {
                            e.photoPath = c.getString(idxPhotoPath);
                        }
                        if (c.isNull(idxNotes)) {
                            e.notes = null;
                        } else {
                            e.notes = c.getString(idxNotes);
                        }
                        out.add(e);
                    }
                    return out;
                } finally {
                    c.close();
                }
            }
            default: {
                Cursor c2 = DBUtil.query((RoomDatabase) this.owner.database, this.query, false, null);
                try {
                    // Returns null both when the result has no rows and when the first column of
                    // the first row is NULL, such as an aggregate over no rows; otherwise it
                    // returns the boxed long.
                    Long f = c2.moveToFirst() && !c2.isNull(0) ? Long.valueOf(c2.getLong(0)) : null;
                    return f;
                } finally {
                    c2.close();
                }
            }
        }
    }
}
