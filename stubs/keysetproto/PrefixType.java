// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class PrefixType {
    public static Object UNKNOWN_PREFIX;
    public int ordinal() {
        return 0;
    }
}
