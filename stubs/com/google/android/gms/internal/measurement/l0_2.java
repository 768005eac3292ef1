// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

public class l0_2 {
    public static Charset a;
}
