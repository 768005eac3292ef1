// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keyset;

import keysetproto.KeyState;
import keysetproto.PrefixType;

public class PrimitiveEntry {
    public PrimitiveEntry(Object a0, byte[] a1, KeyState a2, PrefixType a3) {
    }
    public byte[] getIdentifier() {
        return null;
    }
    public Object status;
}
