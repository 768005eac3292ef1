// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (in-app messaging's Clock.)
package app.inapp;

public class TimeSource {
    public long now() {
        return System.currentTimeMillis();
    }
}
