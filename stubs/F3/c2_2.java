// Stand-in for the privacy state inside the AMap location SDK (held renamed as F3.c2_2 by the
// first commit), which no registry serves: static fields the app's inlined SDK code updates; g
// loads them from and f stores them in the SDK's preferences.
package F3;

import android.content.Context;
import android.content.SharedPreferences;

public final class c2_2 {
    public static boolean l;
    public static int a;
    public static int b;
    public static String c;
    public static String d;
    public static long e;
    public static long j;

    private c2_2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("amap_privacy", Context.MODE_PRIVATE);
    }

    public static void g(Context context) {
        SharedPreferences p = prefs(context);
        a = p.getInt("show", a);
        b = p.getInt("contains", b);
        c = p.getString("key", c);
        d = p.getString("version", d);
        e = p.getLong("time", e);
    }

    public static void f(Context context) {
        prefs(context).edit().putInt("show", a).putInt("contains", b).putString("key", c)
                .putString("version", d).putLong("time", e).apply();
    }
}
