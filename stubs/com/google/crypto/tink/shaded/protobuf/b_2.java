// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.google.crypto.tink.shaded.protobuf;

public class b_2 extends A_2 {
    /** The serialized size of this message under a schema. */
    public int b(h0 schema) {
        return a();
    }
}
