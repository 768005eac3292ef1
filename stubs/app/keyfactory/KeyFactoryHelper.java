// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Tink's KeyTypeManager.KeyFactory: parse, validate and create a key from a key format.)
package app.keyfactory;

import com.google.crypto.tink.shaded.protobuf.A_2;

public class KeyFactoryHelper {
    public A_2 parseFormat(com.google.crypto.tink.shaded.protobuf.m_2 format)
            throws com.google.crypto.tink.shaded.protobuf.G_2 {
        A_2 parsed = new A_2();
        parsed.bytes = format.bytes.clone();
        return parsed;
    }

    public void validateFormat(A_2 format) {
    }

    public A_2 createKey(A_2 format) {
        // Copies format; Tink generates fresh key material.
        A_2 key = new A_2();
        key.bytes = format.bytes.clone();
        return key;
    }
}
