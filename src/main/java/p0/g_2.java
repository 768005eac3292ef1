/*
 * Keeps the arguments needed for a lazily built f_2 and forwards open, close and
 * write-ahead-logging requests to it. The f_2 is created through the Lazy in f the first time a()
 * runs, which m0 always triggers; close and setWriteAheadLoggingEnabled check isInitialized first,
 * so they never force creation. The constructor rejects a null context or callback, but not a null
 * name.
 */
package p0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.lifecycle.W_2;

public final class g_2 implements o0.e_2 {
    public final boolean e;
    public final SupportSQLiteOpenHelper.Callback c;
    public final Context a;
    public final kotlin.Lazy f;
    public final String b;
    public final boolean d;
    public boolean g;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean d, boolean e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = d;
        this.e = e;
        this.f = kotlin.LazyKt.lazy(new W_2(5, this));
    }

    public final f_2 a() {
        return (f_2) this.f.getValue();
    }

    /**
     * Closing before the delegate exists does nothing.
     */
    @Override
    public final void close() {
        // 延迟对象已初始化时才调用
        if (this.f.isInitialized()) {
            a().close();
        }
    }

    @Override
    public final SupportSQLiteDatabase m0() {
        return a().a(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        if (this.f.isInitialized()) {
            f_2 delegate = a();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "sQLiteOpenHelper");
            delegate.setWriteAheadLoggingEnabled(enabled);
        }
        // g keeps the last requested setting even when no delegate has been created yet.
        this.g = enabled;
    }
}
