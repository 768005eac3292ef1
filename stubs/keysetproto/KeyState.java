// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package keysetproto;

public class KeyState {
    public static KeyState ENABLED;
    public static Object UNKNOWN_STATUS;
}
