/*
 * Room adapter that supplies SQL for the BmiData table and binds a BmiRecord into it. Mode 0
 * deletes the row matching the record's id, and other modes overwrite all eight columns of that
 * row. createQuery gives the statement and bind fills its placeholders, so the two must agree on
 * placeholder order.
 */
package app.weight.support;

import com.example.simplecalculate.ui.weight.BmiDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BmiRecordDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a record by id, any other value updates all of its columns
    public final int mode;

    public BmiRecordDeleteUpdateAdapter(BmiDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call; bindRecord does the per-mode work.
        switch (mode) {
            case 0:
                bindRecord(statement, (BmiRecord) obj);
                break;
            default:
                bindRecord(statement, (BmiRecord) obj);
                break;
        }
    }

    /**
     * Placeholders 1 to 8 follow the SET column order and 9 is the WHERE id, so adding a column
     * means shifting that last index. Null strings are bound as SQL NULL.
     */
    public final void bindRecord(SupportSQLiteStatement statement, BmiRecord bmiRecord) {
        switch (mode) {
            case 0:
                statement.bindLong(1, bmiRecord.id);
                break;
            default:
                statement.bindLong(1, bmiRecord.id);
                String userName = bmiRecord.userName;
                if (userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userName);
                }
                statement.bindLong(3, bmiRecord.timestamp);
                String datetime = bmiRecord.datetime;
                if (datetime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, datetime);
                }
                statement.bindDouble(5, bmiRecord.height);
                statement.bindDouble(6, bmiRecord.weight);
                statement.bindDouble(7, bmiRecord.bmi);
                String status = bmiRecord.status;
                if (status == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, status);
                }
                statement.bindLong(9, bmiRecord.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `BmiData` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement, so the update fails.
                return "UPDATE OR ABORT `BmiData` SET `id` = ?,`user_name` = ?,`timestamp` = ?,`datetime` = ?,`height` = ?,`weight` = ?,`bmi` = ?,`status` = ? WHERE `id` = ?";
        }
    }
}
