// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.content.Context;

public class Tracker {
    public static Tracker getInstance(Context a0, Object a1) {
        return null;
    }
    public TrackerLog log;
    public WorkScheduler scheduler;
    public static Object checkReady(TrackerLog a0) {
        return null;
    }
    public static Object checkReady(WorkScheduler a0) {
        return null;
    }
    public TrackerUtils utils;
    public static Object checkUtilsReady(TrackerUtils a0) {
        return null;
    }
}
