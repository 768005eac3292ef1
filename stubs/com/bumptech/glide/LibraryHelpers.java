// Stand-in for library static helpers that the shrinker merged into com.bumptech.glide.c_2 (no
// registry serves this merged class): p0/q0/o0 are Firebase In-App Messaging's Logging (logd,
// logw, and the info-level check), C is Preconditions.checkNotNull. The app's own part of c_2
// (src/main/java) extends this class, so the callers reach these as c_2.p0 and so on.
package com.bumptech.glide;

import android.util.Log;

public class LibraryHelpers {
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
}
