// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeyEntry {
    public Object getStatus() {
        return null;
    }
    public Object hasKeyData() {
        return null;
    }
    public Object getKeyId() {
        return null;
    }
    public Object getOutputPrefixType() {
        return null;
    }
    public Object getKeyData() {
        return null;
    }
}
