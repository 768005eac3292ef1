// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package text;

public class StringBuilders {
    public static StringBuilder start(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
