// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// A snapshot of the app's measurement state.
package measurement;

public final class StateSnapshot {
    public final String appId;
    public final boolean measurementEnabled;

    public StateSnapshot(String appId, boolean measurementEnabled) {
        this.appId = appId;
        this.measurementEnabled = measurementEnabled;
    }
}
