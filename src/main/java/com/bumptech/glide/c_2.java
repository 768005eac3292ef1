package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The app's map-navigation helpers (TypedHolder's location role), which the shrinker merged into
 * this library package. The library helpers merged under the same name (p0, q0, o0, C) are
 * inherited from the stand-in LibraryHelpers.
 */
public final class c_2 extends LibraryHelpers {
    /**
     * The uri that shows a point in a map app: type 1 Baidu, 2 AMap, 3 Tencent, 4 (or google set)
     * Google Maps; the point is lng/lat with its name as the label.
     */
    public static String c0(boolean google, int type, double lng, double lat, String name) {
        // Encoded so that spaces, '&' or ';' in the name can't break the uri; a null name becomes
        // an empty label.
        String label = Uri.encode(name == null ? "" : name);
        if (google || type == 4) {
            // geo uris put latitude first: geo:31.2,121.4?q=31.2,121.4(label).
            return "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + label + ")";
        }
        switch (type) {
            case 1:
                return "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + label + "&coord_type=gcj02";
            case 2:
                return "androidamap://viewMap?sourceApplication=calculator&poiname=" + label + "&lat=" + lat + "&lon=" + lng + "&dev=0";
            // Any other type, 3 included, gets the Tencent uri.
            default:
                return "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + label;
        }
    }

    /**
     * Opens uri in the app with the given package; false when that app is not installed or
     * cannot show it.
     */
    public static boolean h0(Context context, String uri, String packageName) {
        try {
            // Checked first, so a missing app returns false instead of the system choosing another
            // handler.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets context be an application context as well as an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
