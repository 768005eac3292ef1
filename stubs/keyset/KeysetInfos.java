// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keyset;

import keysetproto.KeysetMessage;

public class KeysetInfos {
    public static Object describe(KeysetMessage a0) {
        return null;
    }
    public static int marker;
}
