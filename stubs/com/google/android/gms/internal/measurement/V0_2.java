// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (a shrunk selector lambda; selector 12 maps a campaign result to the trigger response.)
package com.google.android.gms.internal.measurement;

public class V0_2 {
    public final int kind;
    public final Object value;

    public V0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
