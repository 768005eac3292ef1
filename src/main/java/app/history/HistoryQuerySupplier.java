/*
 * Each invoke builds a fresh Room query for all favorite_history_data rows, ordered by descending
 * id, and wraps it in a DateDataCursorMapper together with the dao, its database and the table
 * name.
 */
package app.history;

import androidx.room.RoomSQLiteQuery;

import dao.FavoriteHistoryDao;

import datedb.DateDataCursorMapper;

import kotlin.jvm.functions.Function0;

public final class HistoryQuerySupplier implements Function0 {

    public final FavoriteHistoryDao owner;

    public HistoryQuerySupplier(FavoriteHistoryDao owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        FavoriteHistoryDao database = this.owner;
        // Throws NullPointerException here if owner is null.
        database.getClass();
        String sqlQuery = "SELECT * FROM favorite_history_data ORDER BY id DESC";
        int argumentCount = 0;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sqlQuery, argumentCount);

        return new DateDataCursorMapper(
                database,
                statement,
                database.database,
                new String[]{"favorite_history_data"},
                2
        );
    }
}
