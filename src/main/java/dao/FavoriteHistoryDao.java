package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.history.HistoryQuerySupplier;
import datedb.DateDataCursorMapper;

/**
 * Room's implementation of the favorite_history_data DAO, as FavoriteHistoryDataBase_Impl builds
 * it. The paged list of favourites comes from HistoryQuerySupplier.
 */
public final class FavoriteHistoryDao {
    /**
     * The class never sets these itself; they are filled in from outside.
     */
    public RoomDatabase database;
    public EntityInsertionAdapter insertAdapter;
    public EntityDeletionOrUpdateAdapter deleteAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    /** Every favourite, highest id first. */
    public DateDataCursorMapper getAll() {
        // Each call builds a new supplier and so a new query source.
        return (DateDataCursorMapper) new HistoryQuerySupplier(this).invoke();
    }
}
