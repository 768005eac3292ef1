// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.android.gms.internal.measurement;

public class P0_2 {
    public Object e(G0_2 a0, Object a1) {
        return null;
    }
}
