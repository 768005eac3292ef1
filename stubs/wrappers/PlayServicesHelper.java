// Stand-in for Play services' InstantApps/Wrappers check (no registry used here serves it) as the
// first commit names it: whether the app runs restricted (never here).
package wrappers;

import android.content.Context;

public final class PlayServicesHelper {
    public static PlayServicesHelper forContext(Context context) {
        return new PlayServicesHelper();
    }

    public boolean isRestricted() {
        return false;
    }
}
