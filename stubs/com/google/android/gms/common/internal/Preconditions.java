// Stand-in for Preconditions of play-services-basement (com.google.android.gms.common.internal),
// which no registry the build uses serves: checkNotEmpty as the measurement code calls it.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
