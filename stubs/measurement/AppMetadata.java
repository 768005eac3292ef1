// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the app metadata parcel (zzq) the service calls take.
package measurement;

public final class AppMetadata {
    public final String packageName;
    public final boolean includeIds;

    public AppMetadata(String packageName, boolean includeIds) {
        this.packageName = packageName;
        this.includeIds = includeIds;
    }
}
