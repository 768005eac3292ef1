// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeyEntry {
    public KeyState getStatus() {
        return null;
    }
    public boolean hasKeyData() {
        return false;
    }
    public int getKeyId() {
        return 0;
    }
    public PrefixType getOutputPrefixType() {
        return null;
    }
    public Object getKeyData() {
        return null;
    }
}
