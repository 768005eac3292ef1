// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.crypto.tink.shaded.protobuf;

public class E_2 {
    /** Internal.checkNotNull(value, name). */
    public static Object a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
