// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the service connection (zzjl) of the tracker.
package measurement;

public final class ScreenConnection {
    public final ScreenTracker tracker;

    public ScreenConnection(ScreenTracker tracker) {
        this.tracker = tracker;
    }
}
