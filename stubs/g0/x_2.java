// Stand-in for androidx.sqlite's FrameworkSQLiteProgram as the first commit holds it renamed:
// binds arguments to the wrapped SQLiteProgram.
package g0;

import android.database.sqlite.SQLiteProgram;

public class x_2 {
    private final SQLiteProgram program;

    public x_2(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public void close() {
        program.close();
    }
}
