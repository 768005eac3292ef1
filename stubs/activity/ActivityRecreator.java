// Stand-in for androidx.core's ActivityRecreator (package-private in the served core 1.5.0) as the
// first commit holds it renamed, called members only: the performStopActivity methods found by reflection (null when absent).
package activity;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method performStopMethod = find(true);
    public static final Method performStopMethodFallback = find(false);

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Method method = withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
