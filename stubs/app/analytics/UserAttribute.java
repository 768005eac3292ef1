// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// One stored user property.
package app.analytics;

public final class UserAttribute {
    public final String appId;
    public final String origin;
    public final String name;
    public final String value;

    public UserAttribute(String appId, String origin, String name, String value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
