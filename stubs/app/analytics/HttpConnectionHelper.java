// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

public class HttpConnectionHelper {
    public boolean isNetworkConnected() {
        return false;
    }
}
