// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeysetMessage {
    public int getKeyCount() {
        return 0;
    }
    public int getPrimaryKeyId() {
        return 0;
    }
    public Object getKeyList() {
        return null;
    }
}
