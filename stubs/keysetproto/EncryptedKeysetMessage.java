// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

import java.io.InputStream;

public class EncryptedKeysetMessage {
    public Object getEncryptedKeyset() {
        return null;
    }
    public static EncryptedKeysetMessage parseFrom(InputStream a0, Object a1) {
        return null;
    }
}
