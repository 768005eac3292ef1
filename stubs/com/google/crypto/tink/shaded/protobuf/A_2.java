// Stand-in for Tink's shaded protobuf MessageLite under its shrunk name (as the first commit's
// key-manager code uses it): a() serialized size, e(out) writes it, c(kind) names the failing
// serialization.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class A_2 {
    public byte[] bytes = new byte[0];

    public int a() {
        return bytes.length;
    }

    public void e(o_2 output) throws IOException {
        output.write(bytes);
    }

    public String c(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
