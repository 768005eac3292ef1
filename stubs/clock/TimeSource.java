// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package clock;

public class TimeSource {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
