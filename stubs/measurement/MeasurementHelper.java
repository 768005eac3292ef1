// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the measurement utils (zzlb): permission and service checks, the debug-app property, the app id change test.
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class MeasurementHelper {
    public final Object core;
    public boolean initialized;

    public MeasurementHelper(Object core) {
        this.core = core;
    }

    public void onInitialize() {
    }

    public void verify() {
    }

    public boolean hasPermission(String permission) {
        Context context = ((AnalyticsCore) core).context;
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public SystemProperties systemProperties() {
        return new SystemProperties();
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getServiceInfo(new android.content.ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the GMP app id (or, without one, the AdMob app id) differs from the stored one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(admobAppId) && !admobAppId.equals(storedAdmobAppId);
        }
        return !gmpAppId.equals(storedGmpAppId);
    }

    /** The debug.firebase.analytics.app property (empty: none). */
    public static final class SystemProperties {
        public String getDebugApp() {
            return "";
        }
    }
}
