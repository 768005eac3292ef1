/*
 * Supplies Room with the SQL and parameter binding for writing FavoriteHistoryData rows in
 * favorite_history_data. The base adapter takes its statement from createQuery, then calls bind
 * for each entity, which casts the entity and hands it to bindEntity to fill the placeholders.
 * Both methods switch on the same final kind, so the bound values always match the chosen
 * statement.
 */
package app.history;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.example.simplecalculate.ui.history.database.FavoriteHistoryDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

// kind 0 builds the delete statement, any other kind the update statement.
public final class FavoriteHistoryDataAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public FavoriteHistoryDataAdapter(FavoriteHistoryDataBase favoriteHistoryDataBase, int kind) {
        super(favoriteHistoryDataBase);
        this.kind = kind;
    }

    /**
     * Both branches are identical; an object that is not a FavoriteHistoryData throws
     * ClassCastException here.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (FavoriteHistoryData) obj);
                break;
            default:
                bindEntity(statement, (FavoriteHistoryData) obj);
                break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, FavoriteHistoryData favoriteHistoryData) {
        switch (this.kind) {
            case 0:
                // The delete statement has one placeholder, so only the id is bound.
                statement.bindLong(1, favoriteHistoryData.getId());
                break;
            default:
                statement.bindLong(1, favoriteHistoryData.getId());
                // Placeholders are 1-based and follow the SET order of createQuery: 1 id, 2
                // expression, 3 display expression, 4 result, 5 expression result, 6 timestamp, 7
                // datetime, 8 describe. Null strings are bound as SQL NULL.
                if (favoriteHistoryData.getExpression() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favoriteHistoryData.getExpression());
                }
                if (favoriteHistoryData.getDisplayExpression() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoriteHistoryData.getDisplayExpression());
                }
                if (favoriteHistoryData.getResult() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, favoriteHistoryData.getResult());
                }
                if (favoriteHistoryData.getExpressionResult() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, favoriteHistoryData.getExpressionResult());
                }
                statement.bindLong(6, favoriteHistoryData.getTimestamp());
                if (favoriteHistoryData.getDateTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, favoriteHistoryData.getDateTime());
                }
                if (favoriteHistoryData.getDescribe() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, favoriteHistoryData.getDescribe());
                }
                // Placeholder 9 is the WHERE id, bound to the same id as placeholder 1, so the row
                // is matched by its id and keeps it.
                statement.bindLong(9, favoriteHistoryData.getId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `favorite_history_data` WHERE `id` = ?";
            default:
                // Under SQLite, OR ABORT makes a constraint conflict abort this statement and
                // report an error.
                return "UPDATE OR ABORT `favorite_history_data` SET `id` = ?,`cal_expression` = ?,`cal_display_expression` = ?,`cal_result` = ?,`cal_expression_result` = ?,`timestamp` = ?,`datetime` = ?,`describe` = ? WHERE `id` = ?";
        }
    }
}
