// Stand-in for the Firebase measurement receiver check (no registry serves it) as the first commit
// names it: whether AppMeasurementReceiver is declared and enabled.
package receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ReceiverChecker {
    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
