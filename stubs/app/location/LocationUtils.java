// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
package app.location;

import android.content.Context;
import android.util.Log;

public class LocationUtils {
    private static final SdkInfo SDK = new SdkInfo("AMapLocationSDK", "0");

    public static SdkInfo getSdkInfo() {
        return SDK;
    }

    /** The API key from the manifest meta-data "com.amap.api.v2.apikey"; null when absent. */
    public static String getApiKey(Context context) {
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.amap.api.v2.apikey");
        } catch (Exception e) {
            return null;
        }
    }

    public static void logError(String tag, String method, Throwable error) {
        Log.e(tag, method, error);
    }
}
