// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them): called members only.
// Records the elapsed time of the last usage report.
package measurement;

public final class UsageTracker {
    public long lastRecordedAt;

    public void recordAt(long elapsedRealtime) {
        lastRecordedAt = elapsedRealtime;
    }
}
