// Stand-in for the open helper inside androidx.sqlite's FrameworkSQLiteOpenHelper as the first
// commit holds it renamed (p0.f_2, not held): it opens the database through the served
// sqlite-framework 2.1.0 helper with the same name and callback.
package p0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class f_2 {
    private final SupportSQLiteOpenHelper delegate;

    public f_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
        this.delegate = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
    }

    /** The writable (true) or readable database. */
    public SupportSQLiteDatabase a(boolean writable) {
        return writable ? delegate.getWritableDatabase() : delegate.getReadableDatabase();
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public void close() {
        delegate.close();
    }
}
