// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// An app id marked for logging.
package app.analytics;

public final class AppIdTag {
    public final String appId;

    public AppIdTag(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
