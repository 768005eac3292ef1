// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// AnalyticsConnector: the one per-process connector over the measurement API.
package connector;

public final class AnalyticsConnector {
    public static volatile AnalyticsConnector instance;
    public final Object api;

    public AnalyticsConnector(Object api) {
        this.api = api;
    }
}
