// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: TransportContext (the backend name).
package events;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
