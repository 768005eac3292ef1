/*
 * Binds a DateData to a Room delete or update statement for the date_data table, chosen by the
 * variant passed in. createQuery supplies the SQL and bind fills its placeholders, and both switch
 * on the same final kind, so the values written by bindEntity line up with the statement: 0 gives
 * a delete by id, every other value a full-row update keyed on id.
 */
package datedb;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.date.database.DateDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DateDataModifyAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public DateDataModifyAdapter(DateDataBase database, int variant) {
        super(database);
        this.kind = variant;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (DateData) value);
                return;
            default:
                bindEntity(statement, (DateData) value);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, DateData entity) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the id in its WHERE clause.
                statement.bindLong(1, entity.getId());
                return;
            default:
                // Positions 1 to 15 follow the SET column order of createQuery and position 16
                // fills WHERE id, so adding or reordering a column needs the same change in both
                // places. Since id is also bound in SET, a row keeps its own id.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getCycleType());
                statement.bindLong(5, entity.getCycleNumber());
                // Booleans become 1 or 0, the encoding convertCursor reads back with a nonzero
                // test.
                statement.bindLong(6, entity.isTopTag() ? 1L : 0L);
                statement.bindLong(7, entity.isHidden() ? 1L : 0L);
                statement.bindLong(8, entity.isMinusTag() ? 1L : 0L);
                // Nullable strings go through bindNull when null, so a null field is stored as SQL
                // NULL rather than being passed to bindString.
                if (entity.getCountdownName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountdownName());
                }
                if (entity.getTargetDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTargetDate());
                }
                statement.bindLong(11, entity.getDistanceTime());
                statement.bindLong(12, entity.getDistanceDay());
                if (entity.getMemoText() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getMemoText());
                }
                if (entity.getImagePath() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getImagePath());
                }
                statement.bindLong(15, entity.getThemeColor());
                statement.bindLong(16, entity.getId());
                return;
        }
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `date_data` WHERE `id` = ?";
            default:
                // Under SQLite's OR ABORT, a constraint conflict aborts this statement and undoes
                // its own changes, while earlier statements in the same transaction are kept.
                return "UPDATE OR ABORT `date_data` SET `id` = ?,`group_id` = ?,`type` = ?,`cycle_type` = ?,`cycle_number` = ?," +
                        "`top_tag` = ?,`hidden_flag` = ?,`minus_tag` = ?,`countdown_name` = ?,`target_date` = ?," +
                        "`distance_time` = ?,`distance_day` = ?,`memo_text` = ?,`image_path` = ?,`themeColor` = ? WHERE `id` = ?";
        }
    }
}
