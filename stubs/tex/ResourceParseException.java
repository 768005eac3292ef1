// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tex;

public class ResourceParseException extends RuntimeException {
    public ResourceParseException(String a0, Exception a1) {
    }
    public ResourceParseException(String a0, String a1, String a2, Object a3) {
    }
    public ResourceParseException(String a0, String a1, String a2, String a3) {
    }
}
