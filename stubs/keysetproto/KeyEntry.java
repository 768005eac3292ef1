// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeyEntry {
    public KeyState getStatus() {
        return null;
    }
    /**
     * Always false; Tink's proto tells whether key data is set.
     */
    public boolean hasKeyData() {
        return false;
    }
    public int getKeyId() {
        return 0;
    }
    public PrefixType getOutputPrefixType() {
        return null;
    }
    public KeyData getKeyData() {
        return keyData;
    }

    public KeyData keyData = new KeyData();

    /** Tink's KeyData proto: type url, value and key material type. */
    public static class KeyData {
        public String typeUrl = "";
        public com.google.crypto.tink.shaded.protobuf.l_2 value = new com.google.crypto.tink.shaded.protobuf.l_2(new byte[0]);
        public MaterialType keyMaterialType;

        public String getTypeUrl() {
            return typeUrl;
        }

        public com.google.crypto.tink.shaded.protobuf.l_2 getValue() {
            return value;
        }

        public MaterialType getKeyMaterialType() {
            return keyMaterialType;
        }
    }
}
