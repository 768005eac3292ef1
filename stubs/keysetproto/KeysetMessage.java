// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeysetMessage {
    /**
     * Always 0; the proto counts keys.
     */
    public int getKeyCount() {
        return 0;
    }
    public int getPrimaryKeyId() {
        return 0;
    }
    public java.util.List getKeyList() {
        return keys;
    }

    public final java.util.List keys = new java.util.ArrayList();

    /** Parses serialized keyset bytes; this stand-in keeps no key. */
    public static KeysetMessage parseFrom(byte[] bytes, Object registry)
            throws com.google.crypto.tink.shaded.protobuf.G_2 {
        return new KeysetMessage();
    }
}
