// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;

public class s_2 {
    public static Charset a() {
        return null;
    }
}
