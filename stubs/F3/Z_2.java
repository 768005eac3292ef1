// Stand-in for the logging and session helpers inside the AMap location SDK (held renamed as F3.Z_2
// by the first commit), which no registry serves.
package F3;

import android.util.Log;

public final class Z_2 {
    private static final f2_2 SESSION = new f2_2();

    private Z_2() {
    }

    /** Logs an exception of an SDK class and method. */
    public static void i(String className, String method, Throwable e) {
        Log.w("AMapLocation", className + "." + method, e);
    }

    /** The SDK's session: its privacy text version and state. */
    public static f2_2 o() {
        return SESSION;
    }
}
