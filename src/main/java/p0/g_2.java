package p0;

import android.content.Context;

import androidx.fragment.app.V_2;
import androidx.lifecycle.W_2;

/**
 * Wraps an open helper that is built lazily through f, so a database helper is only created once
 * a() or m0() is first called.
 */
public final class g_2 implements o0.e_2 {
    public final boolean e;
    public final V_2 c;
    public final Context a;
    public final h5.f_2 f;
    public final String b;
    public final boolean d;
    /**
     * Last value passed to setWriteAheadLoggingEnabled, kept even when the helper had not been
     * built yet.
     */
    public boolean g;

    public g_2(Context context, String name, V_2 callback, boolean d, boolean e) {
        P4.c_2.p(context, "context");
        P4.c_2.p(callback, "callback");
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = d;
        this.e = e;
        this.f = new h5.f_2(new W_2(5, this));
    }

    public final f_2 a() {
        return (f_2) this.f.a();
    }

    @Override
    public final void close() {
        // 延迟对象已初始化时才调用
        if (this.f.b != h5.g_2.a) {
            a().close();
        }
    }

    @Override
    public final o0.a_2 m0() {
        // Forces the lazy helper to be built on first use.
        return a().a(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        // Only an already built helper is updated, so this call never creates one by itself.
        if (this.f.b != h5.g_2.a) {
            f_2 delegate = a();
            P4.c_2.p(delegate, "sQLiteOpenHelper");
            delegate.setWriteAheadLoggingEnabled(enabled);
        }
        this.g = enabled;
    }
}
