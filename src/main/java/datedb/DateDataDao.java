package datedb;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room's implementation of the date_data DAO, as DateDataBase_Impl builds it: the adapters are
 * set by the database, and the two paged queries map their rows through DateDataCursorMapper
 * (kind 0 the dated entries, kind 1 the built-in countdowns).
 */
public final class DateDataDao {
    public RoomDatabase database;
    public EntityInsertionAdapter insertAdapter;
    public EntityDeletionOrUpdateAdapter deleteAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    /** The dated entries (type 1), pinned ones first, newest first. */
    public DateDataCursorMapper getDateList() {
        // acquire's second argument is the number of ? placeholders. bindLong's index starts at 1,
        // so this binds type = 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM date_data WHERE type = ? ORDER BY top_tag DESC, id DESC", 1);
        query.bindLong(1, 1);
        // The table name is the one watched for changes. The last argument tells the mapper which
        // list it builds: 0 here, 1 for countdowns.
        return new DateDataCursorMapper(this, query, database, new String[]{"date_data"}, 0);
    }

    /** The built-in countdowns (type 0), in id order. */
    public DateDataCursorMapper getCountdownList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM date_data WHERE type = ? ORDER BY id ASC", 1);
        // The query has the same shape but is bound to type 0.
        query.bindLong(1, 0);
        return new DateDataCursorMapper(this, query, database, new String[]{"date_data"}, 1);
    }
}
