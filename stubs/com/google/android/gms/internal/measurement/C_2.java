// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Play services' ConfigurationContentLoader: the flag map, its cache d and lock c.)
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class C_2 {
    public final Object c = new Object();
    public volatile Map d;

    public HashMap b() {
        return new HashMap();
    }
}
