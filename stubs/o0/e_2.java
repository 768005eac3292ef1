// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper as the first commit holds it renamed and
// shrunk to the members its p0.g_2 implements (the served 2.1.0 interface asks for more).
package o0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface e_2 {
    void close();

    /** getWritableDatabase */
    SupportSQLiteDatabase m0();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
