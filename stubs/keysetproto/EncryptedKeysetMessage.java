// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

import java.io.InputStream;

public class EncryptedKeysetMessage {
    public com.google.crypto.tink.shaded.protobuf.l_2 getEncryptedKeyset() {
        return encryptedKeyset;
    }

    public com.google.crypto.tink.shaded.protobuf.l_2 encryptedKeyset = new com.google.crypto.tink.shaded.protobuf.l_2(new byte[0]);
    /**
     * Null here; protobuf parses the stream.
     */
    public static EncryptedKeysetMessage parseFrom(InputStream a0, Object a1) {
        return null;
    }
}
