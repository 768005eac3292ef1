// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// An app's stored info (zzh): its app instance id.
package app.analytics;

public final class AppInfo {
    public final ContentSettings settings;

    public AppInfo(ContentSettings settings) {
        this.settings = settings;
    }

    public String getAppInstanceId() {
        return settings.appInstanceId;
    }
}
