// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package app.analytics;

public class Flags {
    public static Object retryFailedUploads;
}
