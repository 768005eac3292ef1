/*
 * Wraps an SQLiteStatement: B runs it as an update or delete and returns the number of affected
 * rows, and n0 runs it as an insert and returns the new row ID.
 */
package p0;

import android.database.sqlite.SQLiteStatement;

import g0.x_2;

public final class h_2 extends x_2 implements o0.h_2 {
    public final SQLiteStatement c;

    public h_2(SQLiteStatement statement) {
        super(statement);
        this.c = statement;
    }

    @Override
    public final int B() {
        return this.c.executeUpdateDelete();
    }

    @Override
    public final long n0() {
        return this.c.executeInsert();
    }
}
