/*
 * Binds account records to a Room delete-or-update statement picked by kind. Kind 0 removes the
 * row whose uid matches, and any other kind rewrites every column of the row with that uid. Room
 * asks createQuery for the SQL when it prepares the statement, then calls bind for each record.
 * bind forwards to bindEntity, so the placeholder positions line up with the chosen SQL.
 */
package com.example.simplecalculate.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataAccountDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by uid, otherwise updates the whole row
    public final int kind;

    public DataAccountDeleteUpdateAdapter(DataAccountDatabase dataAccountDatabase, int kind) {
        super(dataAccountDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `DataAccount` WHERE `uid` = ?";
            default:
                // OR ABORT means a constraint conflict, such as a unique or not-null violation,
                // cancels the statement and raises an error instead of skipping or replacing rows.
                return "UPDATE OR ABORT `DataAccount` SET `uid` = ?,`account_name` = ?,`timestamp` = ?,`String_time` = ?,`type_tag` = ?,`type_detail` = ?,`type_describe` = ?,`money` = ?,`unit` = ?,`color` = ?,`remark` = ?,`colorIndex` = ? WHERE `uid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same cast, and the real choice by kind is made in bindEntity. An
        // object that is not an AccountRecord fails here with a ClassCastException.
        switch (this.kind) {
            case 0:
                bindEntity(statement, (AccountRecord) obj);
                return;
            default:
                bindEntity(statement, (AccountRecord) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, AccountRecord accountRecord) {
        switch (this.kind) {
            case 0:
                // The delete SQL has a single placeholder, so only the key is bound.
                statement.bindLong(1, accountRecord.uid);
                return;
            default:
                // Positions must follow the SET list exactly. Nullable strings get bindNull, and
                // numbers and the boolean go in as longs, with typeTag stored as 1 or 0. uid fills
                // both position 1 and the final WHERE position, so a record with uid 5 rewrites
                // row 5 and keeps that key; this adapter cannot change a row's key.
                statement.bindLong(1, accountRecord.uid);
                if (accountRecord.accountName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, accountRecord.accountName);
                }
                statement.bindLong(3, accountRecord.timestamp);
                if (accountRecord.stringTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, accountRecord.stringTime);
                }
                statement.bindLong(5, accountRecord.typeTag ? 1L : 0L);
                if (accountRecord.typeDetail == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, accountRecord.typeDetail);
                }
                if (accountRecord.typeDescribe == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, accountRecord.typeDescribe);
                }
                statement.bindLong(8, accountRecord.money);
                if (accountRecord.unit == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, accountRecord.unit);
                }
                statement.bindLong(10, accountRecord.color);
                if (accountRecord.remark == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountRecord.remark);
                }
                statement.bindLong(12, accountRecord.colorIndex);
                // WHERE `uid` = ?
                statement.bindLong(13, accountRecord.uid);
                return;
        }
    }
}
