// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.content.Context;

public class Tracker {
    public static Object getInstance(Context a0, Object a1) {
        return null;
    }
    public Object log;
    public Object scheduler;
    public static Object checkReady(TrackerLog a0) {
        return null;
    }
    public static Object checkReady(WorkScheduler a0) {
        return null;
    }
    public Object utils;
    public static Object checkUtilsReady(TrackerUtils a0) {
        return null;
    }
}
