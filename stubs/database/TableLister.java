// Stand-in for a database-inspection helper that the first commit holds renamed (no registry serves
// it under this name), called members only: lists the tables of a database and describes them on a background thread; results go to the main thread.
package database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public final class TableLister {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public final SQLiteDatabase database;
    public final String selection;
    public List tables;

    public TableLister(SQLiteDatabase database, String selection) {
        this.database = database;
        this.selection = selection;
    }

    /** The table names, one a line; only those containing selection when it is given. */
    public static String describeTables(TableLister lister, List tables, String selection) {
        StringBuilder sb = new StringBuilder();
        for (Object table : tables) {
            if (selection == null || String.valueOf(table).contains(selection)) {
                sb.append(table).append('\n');
            }
        }
        return sb.toString();
    }
}
