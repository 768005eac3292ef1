// Stand-in for library static helpers that the shrinker merged into com.bumptech.glide.c_2 (no
// registry serves this merged class): p0/q0/o0 are Firebase In-App Messaging's Logging (logd,
// logw, and the info-level check). Other helpers add the members they need by small edits.
package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public final class c_2 {
    public static void p0(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }

    public static void q0(String message) {
        Log.w("FIAM.Headless", message);
    }

    /** Preconditions.checkNotNull: the object, or a NullPointerException when it is null (tools). */
    public static Object C(Object object) {
        if (object == null) {
            throw new NullPointerException("null reference");
        }
        return object;
    }

    public static boolean o0() {
        return Log.isLoggable("FIAM.Headless", Log.INFO);
    }

    // c0/h0: the app's map-navigation helpers (TypedHolder's location role) - multiplex
    /**
     * The uri that shows a point in a map app: type 1 Baidu, 2 AMap, 3 Tencent, 4 (or google set)
     * Google Maps; the point is lng/lat with its name as the label.
     */
    public static String c0(boolean google, int type, double lng, double lat, String name) {
        String label = Uri.encode(name == null ? "" : name);
        if (google || type == 4) {
            return "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + label + ")";
        }
        switch (type) {
            case 1:
                return "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + label + "&coord_type=gcj02";
            case 2:
                return "androidamap://viewMap?sourceApplication=calculator&poiname=" + label + "&lat=" + lat + "&lon=" + lng + "&dev=0";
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
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
