// Stand-in for library static helpers that the shrinker merged into com.bumptech.glide.c_2 (no
// registry serves this merged class): p0/q0/o0 are Firebase In-App Messaging's Logging (logd,
// logw, and the info-level check). Other helpers add the members they need by small edits.
package com.bumptech.glide;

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

    public static boolean o0() {
        return Log.isLoggable("FIAM.Headless", Log.INFO);
    }
}
